package unnamed;

import java.util.List;

// The "require" function: gives the registry entry named by its first argument
public final class w46 implements im2 {
    private final f72 registry;

    public w46(f72 registry) {
        this.registry = registry;
    }

    public im2 a(List<im2> arguments) {
        if (arguments.isEmpty()) {
            // No argument gives im2.g, the same as an unknown name.
            return im2.g;
        }
        // Only the first argument's string form is the key; further arguments are ignored.
        im2 module = registry.a.get(String.valueOf(arguments.get(0)));
        return module == null ? im2.g : module;
    }
}
