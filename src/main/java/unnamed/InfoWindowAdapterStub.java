/*
 * Answers incoming Binder calls from the maps service in one of two roles. As the map-ready
 * callback, it wraps the map delegate and reads the chosen server's type, code, country and
 * coordinates from the activity's preferences. It then sends call 14 to the map, moves the camera
 * to the server and adds a marker with a scaled app icon and a coordinate snippet. Last, it
 * registers a second instance of this class in the adapter role. In that role it answers code 1
 * with a wrapped null and code 2 with a two-line view of the marker's title and snippet. Any
 * RemoteException is reported and the call returns false.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.AppHelper;

import com.google.android.gms.maps.model.LatLng;

import java.util.Locale;
import java.util.Objects;

import net.alrolin.openvpn.OpenVPNExpertClientActivity;

import xyz.eutvpn.app.R;

public final class InfoWindowAdapterStub extends BinderStub {
   // 0 serves the map-ready callback, 1 the info window adapter.
   public final int kind;
   /**
    * Holds the activity for kind 0 or the adapter for kind 1. onTransact casts it by kind, so each
    * constructor must store the matching type.
    */
   public final Object target;

   /**
    * The adapter's target must be the activity, because the code-2 path casts it back to
    * OpenVPNExpertClientActivity.
    */
   public InfoWindowAdapterStub(MapHandle holder, MultiRoleAdapter adapter) {
      super("com.google.android.gms.maps.internal.IInfoWindowAdapter", 3);
      this.kind = 1;
      this.target = adapter;
   }

   /**
    * The activity's preferences and resources supply everything the marker shows.
    */
   public InfoWindowAdapterStub(ServerSelectCallback selectCallback, OpenVPNExpertClientActivity activity) {
      super("com.google.android.gms.maps.internal.IOnMapReadyCallback", 3);
      this.kind = 0;
      this.target = activity;
   }

   @Override
   public final boolean onTransact(int code, Parcel parcel, Parcel reply) {
      int kind = this.kind;
      Object target = this.target;
      MapDelegateProxy delegate = null;
      switch (kind) {
         case 0: {
            if (code != 1) {
               return false;
            }

            IBinder binder = parcel.readStrongBinder();
            // A null binder leaves the delegate null. Otherwise an in-process proxy is reused when
            // queryLocalInterface finds one, and a new proxy is created when it does not.
            if (binder != null) {
               IInterface ii = binder.queryLocalInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
               delegate = ii instanceof MapDelegateProxy ? (MapDelegateProxy)ii : new MapDelegateProxy(binder, "com.google.android.gms.maps.internal.IGoogleMapDelegate", 2);
            }

            ParcelHelper.enforceNoDataAvail(parcel);
            MapHandle holder = new MapHandle(delegate);
            Object[] args = new Object[1];
            Object[] args1 = new Object[1];
            OpenVPNExpertClientActivity activity = (OpenVPNExpertClientActivity)target;
            String serverType = activity.vpnPrefs.getString("server_type", "");
            String serverCode = activity.vpnPrefs.getString("server_code", "");
            String serverCountry = activity.vpnPrefs.getString("server_country", "");
            // Missing coordinates fall back to the zero_txt string resource. A stored value that
            // is not a number makes parseDouble throw NumberFormatException, which this method
            // does not catch.
            double latitude = Double.parseDouble(activity.vpnPrefs.getString("server_latitude", activity.getString(R.string.zero_txt)));
            double longitude = Double.parseDouble(activity.vpnPrefs.getString("server_longitude", activity.getString(R.string.zero_txt)));
            // The cast requires the marker drawable to be a BitmapDrawable. requireNonNull stops a
            // null drawable before its bitmap is read.
            BitmapDrawable drawable = (BitmapDrawable)activity.getDrawable(R.drawable.appicon_marker);
            Objects.requireNonNull(drawable);
            // Scaled to exactly 100 by 100 pixels without filtering, whatever the source's aspect
            // ratio.
            Bitmap bitmap = Bitmap.createScaledBitmap(drawable.getBitmap(), 100, 100, false);
            BaseProxy map = (MapDelegateProxy)holder.delegate;

            try {
               // Code 14 is sent with no arguments before any camera or marker work. If it fails,
               // the method stops there.
               map.transactVoid(map.obtainData(), 14);
            } catch (RemoteException e) {
               Logger.report(e);
               return false;
            }

            LatLng latLng = new LatLng(latitude, longitude);
            // Builds two lines: the latitude label and value, a newline, then the longitude label
            // and value. Each number goes through the percent_2f resource under Locale.US, so the
            // decimal separator does not follow the device locale.
            StringBuilder builder = new StringBuilder().append(activity.getString(R.string.latitude_label)).append(" ");
            Locale locale = Locale.US;
            String latFormat = activity.getString(R.string.percent_2f);
            args1[0] = latitude;
            StringBuilder builder1 = builder.append(String.format(locale, latFormat, args1)).append("\n").append(activity.getString(R.string.longitude_label)).append(" ");
            String lngFormat = activity.getString(R.string.percent_2f);
            args[0] = longitude;
            String description = builder1.append(String.format(locale, lngFormat, args)).toString();

            // Move the camera to the server position.
            try {
               BaseProxy factory = WriteModeResolver.cameraFactory;
               // Fails before any parcel is obtained if the camera factory was never set up.
               Checks.checkNotNull(factory, "CameraUpdateFactory is not initialized");
               Parcel parcel2 = factory.obtainData();
               ParcelHelper.writeParcelable(parcel2, latLng);
               parcel2.writeFloat(5.0F);
               // Camera-factory code 9 takes the position and the float 5.0 and returns a wrapped
               // camera update. Map code 5 then applies that update.
               Parcel parcel3 = factory.transactAndRead(parcel2, 9);
               WrappedObject update = ObjectWrapperBinder.asWrapped(parcel3.readStrongBinder());
               parcel3.recycle();
               Checks.requireNonNull(update);
               Parcel parcel4 = map.obtainData();
               ParcelHelper.writeStrongInterface(parcel4, update);
               map.transactVoid(parcel4, 5);
            } catch (RemoteException e) {
               Logger.report(e);
               return false;
            }

            // Every option is set explicitly, including anchor 0.5/1.0 and info anchor 0.5/0.0,
            // before icon, position, snippet and title are filled in. The whole object is then
            // parcelled to the map.
            MarkerSpec options = new MarkerSpec();
            options.anchorU = 0.5F;
            options.anchorV = 1.0F;
            options.visible = true;
            options.flat = false;
            options.rotation = 0.0F;
            options.infoAnchorU = 0.5F;
            options.infoAnchorV = 0.0F;
            options.alpha = 1.0F;
            options.zOrder = 0;
            Checks.checkNotNull(bitmap, "image must not be null");

            ObjectHolder bitmapDescriptor;
            try {
               DescriptorFactory descriptorFactory = DescriptorFactoryHolder.instance;
               Checks.checkNotNull(descriptorFactory, "IBitmapDescriptorFactory is not initialized");
               BaseProxy descriptors = (DescriptorFactoryProxy)descriptorFactory;
               Parcel parcel2 = descriptors.obtainData();
               ParcelHelper.writeParcelable(parcel2, bitmap);
               // Descriptor-factory code 6 turns the parcelled bitmap into a wrapped descriptor
               // binder.
               Parcel parcel3 = descriptors.transactAndRead(parcel2, 6);
               WrappedObject wrapped = ObjectWrapperBinder.asWrapped(parcel3.readStrongBinder());
               parcel3.recycle();
               // Kind 26: a marker icon's bitmap descriptor, read by MarkerSpec.
               bitmapDescriptor = new ObjectHolder(26, wrapped);
            } catch (RemoteException e) {
               Logger.report(e);
               return false;
            }

            options.icon = bitmapDescriptor;
            options.position = latLng;
            options.snippet = description;
            // The flag for serverCode comes first, then the country, then the upper-cased code in
            // parentheses unless the type is AUTO. Example: code "de", country "Germany" and type
            // "FREE" give the flag followed by "Germany (DE)". Type "AUTO" gives the flag followed
            // by "Germany".
            options.title = new StringBuilder().append(AppHelper.countryCodeToFlag(serverCode)).append(serverCountry).append(!serverType.equals("AUTO") ? (" (" + serverCode.toUpperCase() + ")") : "").toString();

            // Add the marker.
            try {
               Parcel parcel2 = map.obtainData();
               ParcelHelper.writeParcelable(parcel2, options);
               // Code 11 sends the filled options and reads a marker binder back from the reply.
               Parcel parcel3 = map.transactAndRead(parcel2, 11);
               MarkerBinder.asMarker(parcel3.readStrongBinder());
               parcel3.recycle();
            } catch (RemoteException e) {
               Logger.report(e);
               return false;
            }

            // The adapter wraps the activity with kind 11, and the code-2 branch below reads the
            // activity back from its target.
            MultiRoleAdapter adapter = new MultiRoleAdapter(11, activity);

            // Install this class as the info window adapter.
            try {
               // A new stub in the adapter role is sent with code 33, so the map's later window
               // requests reach the default branch of this method.
               InfoWindowAdapterStub stub = new InfoWindowAdapterStub(holder, adapter);
               Parcel parcel2 = map.obtainData();
               ParcelHelper.writeStrongInterface(parcel2, stub);
               map.transactVoid(parcel2, 33);
            } catch (RemoteException e) {
               Logger.report(e);
               return false;
            }

            reply.writeNoException();
            return true;
         }
         default: {
            MultiRoleAdapter adapter = (MultiRoleAdapter)target;
            if (code != 1) {
               if (code == 2) {
                  // Orientation 1 is vertical, gravity 17 is centre and typeface style 1 is bold.
                  // The result is a centred bold black title above a grey snippet.
                  MarkerHandle callback = MarkerBinder.asMarker(parcel.readStrongBinder());
                  ParcelHelper.enforceNoDataAvail(parcel);
                  Checks.requireNonNull(callback);
                  OpenVPNExpertClientActivity activity = (OpenVPNExpertClientActivity)adapter.target;
                  LinearLayout layout = new LinearLayout(activity);
                  layout.setOrientation(1);
                  TextView titleView = new TextView(activity);
                  titleView.setTextColor(Color.BLACK);
                  titleView.setGravity(17);
                  titleView.setTypeface(null, 1);

                  String title;
                  try {
                     BaseProxy service = (MarkerProxy)callback;
                     // Marker call 6 returns the title string. Call 8 below returns the snippet.
                     Parcel parcel2 = service.transactAndRead(service.obtainData(), 6);
                     title = parcel2.readString();
                     parcel2.recycle();
                  } catch (RemoteException e) {
                     Logger.report(e);
                     return false;
                  }

                  titleView.setText(title);
                  TextView snippetView = new TextView(activity);
                  snippetView.setTextColor(Color.GRAY);
                  String snippet;
                  try {
                     BaseProxy service = (MarkerProxy)callback;
                     Parcel parcel2 = service.transactAndRead(service.obtainData(), 8);
                     snippet = parcel2.readString();
                     parcel2.recycle();
                  } catch (RemoteException e) {
                     Logger.report(e);
                     return false;
                  }

                  snippetView.setText(snippet);
                  layout.addView(titleView);
                  layout.addView(snippetView);

                  // The layout is wrapped in a binder so it can be returned across the interface,
                  // after writeNoException as Binder readers expect.
                  ObjectWrapperBinder result = new ObjectWrapperBinder(layout);
                  reply.writeNoException();
                  ParcelHelper.writeStrongInterface(reply, result);
                  return true;
               }

               return false;
            } else {
               MarkerHandle callback = MarkerBinder.asMarker(parcel.readStrongBinder());
               ParcelHelper.enforceNoDataAvail(parcel);
               Checks.requireNonNull(callback);
               // Code 1 always answers with a wrapper around null, never a view.
               ObjectWrapperBinder result = new ObjectWrapperBinder(null);
               reply.writeNoException();
               ParcelHelper.writeStrongInterface(reply, result);
               return true;
            }
         }
      }
   }
}
