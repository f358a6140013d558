package lishi.assistand.tony.stewardgmail.com;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class vehicleonly extends Activity implements B4AActivity {

	// Raises activity_resume once the activity that posted it is still the current one.
	private static class ResumeMessage implements Runnable {
		/**
		 * Held weakly so a queued message does not keep a finished activity alive; the event is
		 * raised only if that same instance is still the current one when the message runs.
		 */
		private final WeakReference<Activity> activity;

		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<>(activity);
		}

		@Override
		public void run() {
			vehicleonly current = vehicleonly.mostCurrent;
			if (current != null && current == activity.get()) {
				vehicleonly.processBA.setActivityPaused(false);
				BA.LogInfo("** Activity (vehicleonly) Resume **");
				if (current == vehicleonly.mostCurrent) {
					vehicleonly.processBA.raiseEvent(current._activity, "activity_resume", (Object[]) null);
				}
			}
		}
	}

	private class HandleKeyDelayed implements Runnable {
		int kc;

		@Override
		public void run() {
			runDirectly(kc);
		}

		// Returns true when the key press was consumed.
		public boolean runDirectly(int keyCode) {
			boolean handled = false;
			Boolean result = (Boolean) vehicleonly.processBA.raiseEvent2(vehicleonly.this._activity, false,
					"activity_keypress", false, keyCode);
			if (result != null && !result) {
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					vehicleonly.this.finish();
					handled = true;
				}
			} else {
				handled = true;
			}
			return handled;
		}
	}

	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;

		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}

		@Override
		public boolean onMenuItemClick(MenuItem item) {
			vehicleonly.processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}

	// Polls until the root layout has been measured, then finishes creation.
	static class WaitForLayout implements Runnable {
		@Override
		public void run() {
			if (!vehicleonly.afterFirstLayout && vehicleonly.mostCurrent != null) {
				if (vehicleonly.mostCurrent.layout.getWidth() == 0) {
					BA.handler.postDelayed(this, 5L);
				} else {
					vehicleonly.mostCurrent.layout.getLayoutParams().height = vehicleonly.mostCurrent.layout.getHeight();
					vehicleonly.mostCurrent.layout.getLayoutParams().width = vehicleonly.mostCurrent.layout.getWidth();
					vehicleonly.afterFirstLayout = true;
					vehicleonly.mostCurrent.afterFirstLayout();
				}
			}
		}
	}

		static boolean afterFirstLayout;
		public static final boolean fullScreen=false;
		public static final boolean includeTitle=false;
		public static vehicleonly mostCurrent;
		public static WeakReference<Activity> previousOne;
		public static BA processBA;
		static boolean isFirst=true;
		private static boolean processGlobalsRun=false;
		public static boolean _changed=false;
		public static int _currmenu=0;
		public static String _temp="";
		public static int[] _repanelcoords=null;
		public static String _tempid="";
		public static String _remoteid="";
		public static String _feednegitive="";
		public static String _holdrem="";
		public static int _selectedchip=0;
		public static int _fb_positive=0;
		ActivityWrapper _activity;
		BA activityBA;
		BALayout layout;
		ArrayList<B4AMenuItem> menuItems;
		private Boolean onKeySubExist=null;
		private Boolean onKeyUpSubExist=null;
		public Common __c=null;
		public anywheresoftware.b4a.objects.PanelWrapper _panelbuttons=null;
		public anywheresoftware.b4a.objects.LabelWrapper _vehiclelabel=null;
		public b4a.example.dateutils _dateutils=null;
		public anywheresoftware.b4a.objects.collections.List _menuitems=null;
		public anywheresoftware.b4a.objects.ListViewWrapper _lvlmenu=null;
		public anywheresoftware.b4a.objects.SlidingMenuWrapper _larasm=null;
		public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _transpondericon=null;
		public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _calcicon=null;
		public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _dtcicon=null;
		public anywheresoftware.b4a.objects.ImageViewWrapper _lhmenuicon=null;
		public smm.richeditor.richeditorwrapper _riched=null;
		public anywheresoftware.b4a.objects.IME _ime1=null;
		public anywheresoftware.b4a.objects.PanelWrapper _panelriched=null;
		public anywheresoftware.b4a.objects.PanelWrapper _panelretools=null;
		public anywheresoftware.b4a.objects.ButtonWrapper _btnh1=null;
		public anywheresoftware.b4a.objects.ButtonWrapper _btnb=null;
		public anywheresoftware.b4a.objects.ButtonWrapper _btnh2=null;
		public anywheresoftware.b4a.objects.ButtonWrapper _btni=null;
		public anywheresoftware.b4a.objects.ButtonWrapper _btnundo=null;
		public anywheresoftware.b4a.objects.ButtonWrapper _btnaleft=null;
		public anywheresoftware.b4a.objects.ButtonWrapper _btnsave=null;
		public anywheresoftware.b4a.objects.ButtonWrapper _btnacentre=null;
		public anywheresoftware.b4a.objects.ButtonWrapper _btnread=null;
		public anywheresoftware.b4a.objects.TabStripViewPager _tabstrip1=null;
		public anywheresoftware.b4a.objects.WebViewWrapper _webobd=null;
		public anywheresoftware.b4a.objects.WebViewWrapper _weblocks=null;
		public anywheresoftware.b4a.objects.WebViewWrapper _webtransponder=null;
		public anywheresoftware.b4a.objects.WebViewWrapper _webremote=null;
		public anywheresoftware.b4a.objects.WebViewWrapper _webvehnote=null;
		public anywheresoftware.b4a.objects.LabelWrapper _lblfontawesome=null;
		public anywheresoftware.b4a.objects.WebViewWrapper _wvchips=null;
		public anywheresoftware.b4a.objects.ButtonWrapper _btnprint=null;
		public anywheresoftware.b4a.objects.PdfDocumentWrapper.Printer _printer=null;
		public anywheresoftware.b4a.objects.ButtonWrapper _btnlist=null;
		public anywheresoftware.b4a.objects.ButtonWrapper _btnnumlist=null;
		public anywheresoftware.b4a.objects.ButtonWrapper _goodbutton=null;
		public anywheresoftware.b4a.objects.ButtonWrapper _feedbackbutton=null;
		public anywheresoftware.b4a.objects.PanelWrapper _feedbackpanel=null;
		public anywheresoftware.b4a.objects.SpinnerWrapper _kdremotelist=null;
		public anywheresoftware.b4a.objects.EditTextWrapper _softwaretext=null;
		public table _keydiytable=null;
		public table _chiptable=null;
		public anywheresoftware.b4a.objects.PanelWrapper _kdpanel=null;
		public anywheresoftware.b4a.objects.ButtonWrapper _leavetransfeedback=null;
		public anywheresoftware.b4a.objects.ButtonWrapper _leaveinfofeedback=null;
		public anywheresoftware.b4a.objects.ButtonWrapper _transfbdone=null;
		public anywheresoftware.b4a.objects.ButtonWrapper _infofbdone=null;
		public anywheresoftware.b4a.objects.PanelWrapper _transfeedbackpanel=null;
		public anywheresoftware.b4a.objects.PanelWrapper _infofeedbackpanel=null;
		public anywheresoftware.b4a.objects.ScrollViewWrapper _infosv=null;
		public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _boota=null;
		public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _bootc=null;
		public anywheresoftware.b4a.objects.EditTextWrapper _bootreleasetxt=null;
		public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _deadlocking=null;
		public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _frontlha=null;
		public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _frontlhc=null;
		public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _frontrha=null;
		public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _frontrhc=null;
		public anywheresoftware.b4a.objects.PanelWrapper _openingpanel=null;
		public anywheresoftware.b4a.objects.ButtonWrapper _feedbackbtnparts=null;
		public anywheresoftware.b4a.objects.PanelWrapper _feedbackpnlparts=null;
		public anywheresoftware.b4a.objects.ButtonWrapper _btnpartsfeedback=null;
		public anywheresoftware.b4a.objects.PanelWrapper _feedbackpnlobd=null;
		public anywheresoftware.b4a.objects.ButtonWrapper _feedbackbtnobd=null;
		public anywheresoftware.b4a.objects.ButtonWrapper _leaveobdfeedback=null;
		public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cbuserobd=null;
		public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cbuserremote=null;
		public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cbusertransponder=null;
		public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cbuserparts=null;
		public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cbuseropening=null;
		public anywheresoftware.b4a.objects.ButtonWrapper _btnaddimage=null;
		public anywheresoftware.b4a.objects.ButtonWrapper _btncart=null;
		public flm.b4a.maskededittext.MaskedEditTextWrapper _transfeedbacktext=null;
		public flm.b4a.maskededittext.MaskedEditTextWrapper _feedbacktext=null;
		public flm.b4a.maskededittext.MaskedEditTextWrapper _feedbacktxtparts=null;
		public flm.b4a.maskededittext.MaskedEditTextWrapper _feedbacktxtobd=null;
		public flm.b4a.maskededittext.MaskedEditTextWrapper _infofeedbacktext=null;
		public anywheresoftware.b4a.objects.ImageViewWrapper _btnkd=null;
		public anywheresoftware.b4a.objects.ButtonWrapper _btnvin=null;
		public anywheresoftware.b4a.objects.ButtonWrapper _btntimerinfo=null;
		public anywheresoftware.b4a.objects.ButtonWrapper _btntimertransponder=null;
		public anywheresoftware.b4a.objects.ButtonWrapper _btntimerremote=null;
		public anywheresoftware.b4a.objects.ButtonWrapper _btnvintransponder=null;
		public main _main=null;
		public settingsact _settingsact=null;
		public keyview _keyview=null;
		public pin _pin=null;
		public about _about=null;
		public tris _tris=null;
		public codelookup _codelookup=null;
		public col _col=null;
		public tools2 _tools2=null;
		public starter _starter=null;
		public routines _routines=null;
		public uploadimage _uploadimage=null;
		public statemanager _statemanager=null;
		public registration _registration=null;
		public coderoutines _coderoutines=null;
		public alarm _alarm=null;
		public dtc _dtc=null;
		public helpmodule _helpmodule=null;
		public multipartpost _multipartpost=null;
		public newfeatures _newfeatures=null;
		public timer _timer=null;
		public vin _vin=null;
		public httputils2service _httputils2service=null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(getApplicationContext(), null, null, "lishi.assistand.tony.stewardgmail.com",
					"lishi.assistand.tony.stewardgmail.com.vehicleonly");
			processBA.loadHtSubs(getClass());
			BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		} else if (previousOne != null) {
			Activity previous = previousOne.get();
			if (previous != null && previous != this) {
				BA.LogInfo("Killing previous instance (vehicleonly).");
				previous.finish();
			}
		}
		// Stays paused until afterFirstLayout raises activity_resume.
		processBA.setActivityPaused(true);
		processBA.runHook("oncreate", this, null);
		// 1 = no title bar
		getWindow().requestFeature(1);
		// Cleared until afterFirstLayout creates the BA for this instance.
		processBA.sharedProcessBA.activityBA = null;
		this.layout = new BALayout(this);
		setContentView(this.layout);
		afterFirstLayout = false;
		WaitForLayout waitForLayout = new WaitForLayout();
		// When startFromActivity returns true the layout poll is posted here; otherwise
		// waitForLayout is handed to the starter helper and is not posted by this method.
		if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false)) {
			BA.handler.postDelayed(waitForLayout, 5L);
		}
	}

	private void afterFirstLayout() {
		// A newer instance may have become current while the layout was pending; then this one
		// creates nothing.
		if (this == mostCurrent) {
			activityBA = new BA(this, layout, processBA, "lishi.assistand.tony.stewardgmail.com",
					"lishi.assistand.tony.stewardgmail.com.vehicleonly");
			processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
			// View ids restart at zero for each created activity.
			ViewWrapper.lastId = 0;
			_activity = new ActivityWrapper(activityBA, "activity");
			Msgbox.isDismissing = false;
			if (BA.isShellModeRuntimeCheck(processBA)) {
				if (isFirst) {
					processBA.raiseEvent2(null, true, "SHELL", false);
				}
				processBA.raiseEvent2(null, true, "CREATE", true, "lishi.assistand.tony.stewardgmail.com.vehicleonly",
						processBA, activityBA, _activity, Common.Density, mostCurrent);
				_activity.reinitializeForShell(activityBA, "activity");
			}
			// Process globals are set up before activity globals, and both before activity_create,
			// which may read them.
			initializeProcessGlobals();
			initializeGlobals();
			BA.LogInfo("** Activity (vehicleonly) Create, isFirst = " + isFirst + " **");
			processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
			// Cleared only after activity_create, so that event sees true just once per process.
			isFirst = false;
			// Checked again because the activity_create handler may have paused this instance.
			if (this == mostCurrent) {
				processBA.setActivityPaused(false);
				BA.LogInfo("** Activity (vehicleonly) Resume **");
				processBA.raiseEvent(null, "activity_resume");
				// Rebuilds the options menu so items added during activity_create are shown;
				// invoked by reflection and only on API 11 and above.
				if (Build.VERSION.SDK_INT >= 11) {
					try {
						Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	@Override
	public void addMenuItem(B4AMenuItem item) {
		// Created lazily; stays null when no item is ever added, which onCreateOptionsMenu treats
		// as no menu.
		if (menuItems == null) {
			menuItems = new ArrayList<>();
		}
		menuItems.add(item);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		boolean created = false;
		super.onCreateOptionsMenu(menu);
		try {
			// The home button is enabled only when a handler for its click exists; reflection
			// keeps this from failing where ActionBar is absent.
			if (processBA.subExists("activity_actionbarhomeclick")) {
				Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
						.invoke(getClass().getMethod("getActionBar").invoke(this), true);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A hook that returns true takes over the whole menu. With neither a hook nor any added
		// items this returns false, so no menu is shown.
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[]{menu})) {
			created = true;
		} else if (menuItems != null) {
			for (B4AMenuItem item : menuItems) {
				MenuItem menuItem = menu.add(item.title);
				if (item.drawable != null) {
					menuItem.setIcon(item.drawable);
				}
				if (Build.VERSION.SDK_INT >= 11) {
					try {
						if (item.addToBar) {
							// 1 = show in the action bar if there is room
							MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuItem, 1);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				// Event names are lower-cased with the framework's locale to match how subs are
				// looked up.
				menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));
			}
			created = true;
		}
		return created;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled;
		// Only the action bar home button is turned into an event; other items go to the platform,
		// which calls each item's own click listener.
		if (item.getItemId() == android.R.id.home) {
			processBA.raiseEvent(null, "activity_actionbarhomeclick");
			handled = true;
		} else {
			handled = super.onOptionsItemSelected(item);
		}
		return handled;
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);
		processBA.runHook("onprepareoptionsmenu", this, new Object[]{menu});
		return true;
	}

	@Override
	protected void onStart() {
		super.onStart();
		processBA.runHook("onstart", this, null);
	}

	@Override
	protected void onStop() {
		super.onStop();
		processBA.runHook("onstop", this, null);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// The event is raised only if the sub exists, so the boxed argument is not built for
		// nothing.
		if (processBA.subExists("activity_windowfocuschanged")) {
			processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
		}
	}

	public static Class<?> getObject() {
		return vehicleonly.class;
	}

	@Override
	public boolean onKeyDown(int kc, KeyEvent event) {
		boolean handled = true;
		if (!processBA.runHook("onkeydown", this, new Object[]{kc, event})) {
			// The lookup is done on the first key press and cached for the life of this instance.
			if (onKeySubExist == null) {
				onKeySubExist = processBA.subExists("activity_keypress");
			}
			if (onKeySubExist) {
				// The back key is handled asynchronously on newer platforms.
				if (kc == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
					HandleKeyDelayed delayed = new HandleKeyDelayed();
					delayed.kc = kc;
					BA.handler.post(delayed);
					return handled;
				}
				if (new HandleKeyDelayed().runDirectly(kc)) {
					return handled;
				}
			}
			handled = super.onKeyDown(kc, event);
		}
		return handled;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean handled;
		if (processBA.runHook("onkeyup", this, new Object[]{keyCode, event})) {
			handled = true;
		} else {
			if (onKeyUpSubExist == null) {
				onKeyUpSubExist = processBA.subExists("activity_keyup");
			}
			if (onKeyUpSubExist) {
				Boolean result = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
				// A null or true result consumes the key; only false falls through to the
				// platform.
				if (result == null || result) {
					return true;
				}
			}
			handled = super.onKeyUp(keyCode, event);
		}
		return handled;
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replaces the stored intent so later getIntent calls return the newest one.
		setIntent(intent);
		processBA.runHook("onnewintent", this, new Object[]{intent});
	}

	@Override
	public void onPause() {
		super.onPause();
		// Only the current instance whose activity object exists reports pause, so a replaced
		// instance pausing late raises nothing.
		if (_activity != null && this == mostCurrent) {
			Msgbox.dismiss(true);
			// UserClosed is true when the activity is finishing rather than merely going to the
			// background.
			BA.LogInfo("** Activity (vehicleonly) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
			if (mostCurrent != null) {
				processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
			}
			processBA.setActivityPaused(true);
			mostCurrent = null;
			// A finishing instance is not remembered, so the next onCreate has nothing to finish.
			if (!activityBA.activity.isFinishing()) {
				previousOne = new WeakReference<>(this);
			}
			Msgbox.isDismissing = false;
			processBA.runHook("onpause", this, null);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cleared by whichever instance is destroyed, not only by the stored one.
		previousOne = null;
		processBA.runHook("ondestroy", this, null);
	}

	@Override
	public void onResume() {
		super.onResume();
		mostCurrent = this;
		Msgbox.isDismissing = false;
		if (activityBA != null) {
			// The first resume is raised by afterFirstLayout; a message is posted only once
			// activityBA exists, so resume is not raised twice.
			ResumeMessage message = new ResumeMessage(mostCurrent);
			BA.handler.post(message);
		}
		processBA.runHook("onresume", this, null);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The result is forwarded to the framework before the hook sees it.
		processBA.onActivityResult(requestCode, resultCode, data);
		processBA.runHook("onactivityresult", this, new Object[]{requestCode, resultCode});
	}

	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// One event per permission; grantResults is read at the same index as permissions.
		for (int index = 0; index < permissions.length; index++) {
			// 0 = permission granted
			Object[] args = {permissions[index], grantResults[index] == 0};
			processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, args);
		}
	}

	public static void initializeProcessGlobals() {
		try {
			// The main module is found by reflection from the package name; any failure is
			// rethrown unchecked, so activity creation stops.
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals")
					.invoke(null, (Object[]) null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
