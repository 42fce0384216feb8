/*
 * Supplier that returns the same object on every get. Equality, hash and text all come from that
 * object. Two suppliers are equal when their instances are equal. A null instance makes equals
 * throw NullPointerException, while hashCode still works because Objects.hash accepts null.
 */
package unnamed;

import java.io.Serializable;
import java.util.Objects;

public final class InstanceSupplier implements ValueSupplier, Serializable {
   private static final long serialVersionUID = 0L;
   public final Object instance;

   public InstanceSupplier(Object instance) {
      this.instance = instance;
   }

   @Override
   public final boolean equals(Object o) {
      if (o instanceof InstanceSupplier) {
         InstanceSupplier other = (InstanceSupplier)o;
         return this.instance.equals(other.instance);
      } else {
         return false;
      }
   }

   @Override
   public final Object get() {
      return this.instance;
   }

   @Override
   public final int hashCode() {
      return Objects.hash(this.instance);
   }

   @Override
   public final String toString() {
      Object instance = this.instance;
      StringBuilder builder = new StringBuilder();
      builder.append("Suppliers.ofInstance(");
      builder.append(instance);
      builder.append(")");
      return builder.toString();
   }
}
