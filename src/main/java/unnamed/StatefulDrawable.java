/*
 * A BaseDrawable over a DrawableState that always reports itself as stateful.
 */
package unnamed;

public final class StatefulDrawable extends BaseDrawable
  {

    @Override
    public final boolean isStateful() 
      {
        return true;
      }

    public StatefulDrawable(DrawableState state)
      {
        super(state);
      }

  }
