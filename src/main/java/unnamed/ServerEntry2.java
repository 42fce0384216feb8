/*
 * Plain holder for one table row: a string in a, a long in b, and seventeen more strings in c
 * through s, each kept exactly as passed.
 */
package unnamed;

/** One row of the server table, column by column; a is the id given when it is inserted. */
public final class ServerEntry2 {
    /**
     * a is the only field that is not final, so it can be set after construction; the other
     * eighteen fields stay fixed.
     */
    public String a;
    public final long b;
    public final String c;
    public final String d;
    public final String e;
    public final String f;
    public final String g;
    public final String h;
    public final String i;
    public final String j;
    public final String k;
    public final String l;
    public final String m;
    public final String n;
    public final String o;
    public final String p;
    public final String q;
    public final String r;
    public final String s;

    public ServerEntry2(String a, long b, String c, String d, String e, String f, String g, String h, String i, String j, String k, String l, String m, String n, String o, String p, String q, String r, String s) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
    }
}
