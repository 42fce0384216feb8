package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Iterator;

/**
 * Enveloppe parcelable autour d'un Bundle.
 */
public final class AnalyticsBundle extends AbstractParcelable implements Iterable<String> {
  public static final Parcelable.Creator<AnalyticsBundle> CREATOR = new ParcelCreator(28);

  public final Bundle bundle;

  public AnalyticsBundle(Bundle bundle) {
    this.bundle = bundle;
  }

  /**
   * Retourne l'objet associé à une clé, ou null si aucun objet n'a été trouvé.
   *
   * @return objet associé à une clé
   */
  public final Object get(String key) {
    return bundle.get(key);
  }

  /**
   * Renvoie la valeur de la clé "value", ou 0.0 s'il n'y a pas une telle clé.
   */
  public final Double getValue() {
    // getDouble returns a primitive that is boxed here, so the result is never null; a missing key
    // gives 0.0.
    return bundle.getDouble("value");
  }


  /**
   * Renvoie la valeur de la clé "currency" ou null s'il n'y a pas une telle clé.
   */
  public final String getCurrency() {
    return bundle.getString("currency");
  }

  /**
   * Renvoie une copie du Bundle sous-jacent.
   */
  public final Bundle getBundleCopy() {
    // The copy has its own mappings, so changing it does not alter this wrapper's bundle.
    return new Bundle(bundle);
  }

  @Override
  public final Iterator<String> iterator() {
    return new BundleIterator(this);
  }

  @Override
  public final String toString() {
    return bundle.toString();
  }

  @Override
  public final void writeToParcel(Parcel parcel, int i) {
    int beginObjectHeader = AdErrorFactory.beginObjectHeader(parcel, 20293);
    // Written as field 2 inside the object header. A copy is written rather than the live bundle.
    AdErrorFactory.writeBundle(parcel, 2, getBundleCopy());
    AdErrorFactory.finishObjectHeader(parcel, beginObjectHeader);
  }
}
