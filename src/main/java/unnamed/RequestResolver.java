package unnamed;

/**
 * Each resolver is given the same context and spec in both methods.
 */
public interface RequestResolver
{
    boolean accepts(final RequestContext context, final RequestSpec spec);

    AdResult resolve(final RequestContext context, final RequestSpec spec);
}
