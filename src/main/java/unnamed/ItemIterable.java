/*
 * Declares one raw iterator method for types whose items can be walked.
 */
package unnamed;

import java.util.Iterator;

public interface ItemIterable
{

    public abstract Iterator iterator();
    
}
