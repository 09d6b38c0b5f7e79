/* Stand-in for Minecraft's Window: only its handle, which the key polls take. */
package net.minecraft;

public class class_1041 {
    private final long handle = System.identityHashCode(this);

    public long method_4490() {
        return handle;
    }
}
