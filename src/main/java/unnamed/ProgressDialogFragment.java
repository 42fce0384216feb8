/*
 * Dialog fragment that shows the progress layout with an HTML message. The message may be set
 * before the dialog exists: it is then held in pendingMessage and applied in onCreateDialog, and
 * later calls write straight to messageView. show() needs the context to be a BaseActivity.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import java.util.Objects;

import xyz.eutvpn.app.R;

public final class ProgressDialogFragment extends BaseDialogFragment {
	public final DialogBuilder dialogBuilder;
	public final Context context;
	public TextView messageView;
	public Spanned pendingMessage;

	public ProgressDialogFragment( Context context) {
		this.context = context;
		dialogBuilder = new DialogBuilder( context);
	}

	@Override
	public final Dialog onCreateDialog() {
		// The layout is inflated without a parent and handed to the builder as its content view
		// before create() is called.
		View v = ( (LayoutInflater) context.getSystemService( "layout_inflater")).inflate( R.layout.my_progressbar, null);
		( (DialogParams) dialogBuilder.params).view = v;
		messageView = (TextView) v.findViewById( R.id.message);
		// pendingMessage is null if setMessage was never called, and the text view is then
		// cleared.
		messageView.setText( pendingMessage);
		return dialogBuilder.create();
	}

	public final void setMessage( String text) {
		// Flag 0 is Html.FROM_HTML_MODE_LEGACY.
		Spanned message = Html.fromHtml( text, 0);
		// Before the view exists, only the latest message is kept; each call replaces the last
		// pending one.
		if ( messageView == null) pendingMessage = message;
		else messageView.setText( message);
	}


	public final void show() {
		// Throws ClassCastException if the fragment was built with a context that is not a
		// BaseActivity.
		BaseActivity activity = (BaseActivity) context;
		FragmentManager fm = activity.getSupportFragmentManager();
		// An already added fragment is not shown a second time.
		if ( isAdded() == false) {
			// show dialog
			showDialog( fm, "fragment_dialog");
			FragmentManager frag = activity.getSupportFragmentManager();
			// Runs the queued add now, so isAdded() is true right away and a second show() call in
			// a row is skipped.
			frag.executePendingTransactions();
		}
	}


	@Override
	public final View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView =  ( inflater.inflate( R.layout.my_progressbar, container));
		// Throws NullPointerException if the dialog has no window. With CENTER gravity, y moves
		// the window 100 pixels down from the center.
		Window window = Objects.requireNonNull( dialog.getWindow());
		WindowManager.LayoutParams params = window.getAttributes();
		params.gravity = Gravity.CENTER;
		params.y = 100;
		Objects.requireNonNull( dialog.getWindow()).setAttributes( params);
		return rootView;

	}

}
