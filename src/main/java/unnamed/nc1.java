package unnamed;

import java.util.ArrayList;
import java.util.List;

// A parsed consent response: stored-info keys a, status b, form availability c, form id d, form
// URL e, error text f, store operations g and the consent value h
public final class nc1 {
    /**
     * Lists start empty, not null; the string fields stay null until set.
     */
    public List<String> a = new ArrayList<>();
    public int b;
    public int c;
    public String d;
    public String e;
    public String f;
    public List<cj3> g = new ArrayList<>();
    public String h;
}
