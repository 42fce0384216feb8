/*
 * A BaseSerializer, built with 14 for its superclass, that passes each decryptValue call with its
 * value, params and key class unchanged to the wrapped ParamsFactory; the factory's result or
 * GeneralSecurityException reaches the caller directly.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class DelegatingParamsFactory extends BaseSerializer {
   public final ParamsFactory delegateFactory;

   public DelegatingParamsFactory(ParamsFactory delegateFactory) {
      super(14);
      this.delegateFactory = delegateFactory;
   }

   @Override
   public final Object decryptValue(EncryptedValue value, KeyParams params, Class keyClass) throws GeneralSecurityException {
      return this.delegateFactory.create(value, params, keyClass);
   }
}
