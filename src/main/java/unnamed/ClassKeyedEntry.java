/*
 * A KeyTemplateInfo that passes its size, item class and label straight to the base.
 */
package unnamed;

public final class ClassKeyedEntry extends KeyTemplateInfo {
   public ClassKeyedEntry(int size, Class itemClass, String templateLabel) {
      super(size, itemClass, templateLabel);
   }
}
