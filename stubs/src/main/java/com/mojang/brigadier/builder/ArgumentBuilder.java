/* Stand-in for Brigadier's ArgumentBuilder: one node of a command tree, with its children and the
   command it runs. */
package com.mojang.brigadier.builder;

import java.util.ArrayList;
import java.util.List;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    private final List<ArgumentBuilder<S, ?>> children = new ArrayList<>();
    private Command<S> command;

    public T then(ArgumentBuilder<S, ?> child) {
        children.add(child);
        return getThis();
    }

    public T executes(Command<S> command) {
        this.command = command;
        return getThis();
    }

    protected abstract T getThis();

    public abstract String getName();

    /** True for a literal typed as is; arguments match through their type. */
    public boolean matches(String word) {
        return false;
    }

    /** The argument's type, or null for a literal. */
    public ArgumentType<?> getArgument() {
        return null;
    }

    public Command<S> getCommand() {
        return command;
    }

    public List<ArgumentBuilder<S, ?>> getChildren() {
        return children;
    }
}
