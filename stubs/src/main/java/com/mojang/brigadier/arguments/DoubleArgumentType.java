/* Stand-in for Brigadier's DoubleArgumentType: a decimal number of digits, point and minus sign,
   with no bounds. */
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

/**
 * Parses whole words, not a StringReader; malformed ones like 1-2 throw CommandSyntaxException.
 */
public class DoubleArgumentType implements ArgumentType<Double> {
    public static DoubleArgumentType doubleArg() {
        return new DoubleArgumentType();
    }

    public static double getDouble(CommandContext<?> context, String name) {
        return context.getArgument(name, Double.class);
    }

    @Override
    public Double parse(String word) throws CommandSyntaxException {
        try {
            if (word.matches("[-0-9.]+")) return Double.valueOf(word);
        } catch (NumberFormatException ignored) {
        }
        throw new CommandSyntaxException("Invalid double '" + word + "'");
    }
}
