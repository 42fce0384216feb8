package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

// Array value; holes are null elements, which q() skips
public final class pe2 implements im2 {
    private final List<im2> elements;

    public pe2(List<im2> elements) {
        this.elements = elements;
    }

    // The indices of the elements that are present, in order
    public Iterator<Integer> q() {
        List<Integer> indices = new ArrayList<>();
        for (int i = 0; i < elements.size(); i++) {
            if (elements.get(i) != null) {
                indices.add(i);
            }
        }
        return indices.iterator();
    }

    public im2 s(int index) {
        // An index past the end reads as a hole; a negative one throws from List.get.
        im2 element = index < elements.size() ? elements.get(index) : null;
        // Holes and indices past the end both read as undefined, never null.
        return element == null ? im2.g : element;
    }
}
