/*
 * Pairs accepts, a check, with resolve, which produces an AdResult for the same context and
 * config.
 */
package unnamed;

public interface RequestResolver
{
    boolean accepts(final AdRequestContext context, final AdConfig spec);

    AdResult resolve(final AdRequestContext context, final AdConfig spec);
}
