package lishi.assistand.tony.stewardgmail.com;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.PdfDocumentWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.SlidingMenuWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.TabStripViewPager;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.WebViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sql.SQL;

import flm.b4a.maskededittext.MaskedEditTextWrapper;

import smm.richeditor.richeditorwrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/*
 * Activity holding the feedback-submission flow and the activity's shared UI fields.
 */
/**
 * Vehicle screen activity. Its static fields belong to the class, so they keep their values
 * between activity instances until _globals resets them. The view fields belong to each instance
 * and are reached through mostCurrent.
 * Activity whose event handlers are static and reach the views through mostCurrent, so they act on
 * the instance that is currently shown.
 */
public class vehicleonly extends Activity implements B4AActivity {

	// Raises activity_resume once the activity that posted it is still the current one.
	private static class ResumeMessage implements Runnable {
		/**
		 * Held weakly so a posted but not yet run message does not keep a destroyed instance
		 * alive; run compares the referent with mostCurrent and does nothing once this instance
		 * was replaced or collected.
		 */
		private final WeakReference<Activity> activity;

		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<>(activity);
		}

		@Override
		public void run() {
			vehicleonly current = vehicleonly.mostCurrent;
			// A null referent or a different mostCurrent means another instance took over between
			// posting and running, so the resume event is dropped rather than raised against views
			// that no longer belong to the screen in front.
			if (current != null && current == activity.get()) {
				vehicleonly.processBA.setActivityPaused(false);
				BA.LogInfo("** Activity (vehicleonly) Resume **");
				// Checked again after the activity is marked as not paused, so activity_resume is
				// raised only on the instance that is current at that exact moment.
				if (current == vehicleonly.mostCurrent) {
					vehicleonly.processBA.raiseEvent(current._activity, "activity_resume", (Object[]) null);
				}
			}
		}
	}

	/**
	 * Raises activity_keypress for one key code, either later through run with the code stored in
	 * kc, or at once through runDirectly; onKeyDown picks the posted form only for the back key on
	 * newer platforms.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;

		@Override
		public void run() {
			runDirectly(kc);
		}

		// Returns true when the key press was consumed.
		public boolean runDirectly(int keyCode) {
			// The sub's Boolean answer decides: null or true counts as consumed, false hands the
			// key back, and for the back key that means closing the activity here. For example a
			// back press whose sub returns false finishes the activity and still reports true,
			// while another key with false reports false so onKeyDown passes it on to the
			// platform.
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

	/**
	 * Turns a tap on an options-menu item into the event <eventName>_click raised with the item's
	 * title as sender, which is how _mnu_click tells the six items apart; returning true stops any
	 * further handling by the platform.
	 */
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
			// Polling stops once an earlier run has set the flag, or when no instance is current,
			// for example after onPause cleared mostCurrent before the root was measured.
			if (!vehicleonly.afterFirstLayout && vehicleonly.mostCurrent != null) {
				// A width of 0 means the root has not been measured yet, so the same runnable is
				// posted again 5 ms later and keeps checking until a width appears.
				if (vehicleonly.mostCurrent.layout.getWidth() == 0) {
					BA.handler.postDelayed(this, 5L);
				} else {
					// Fixes the layout params to the measured pixel size before the flag is set
					// and creation continues, so the root keeps the size it had at its first
					// layout.
					vehicleonly.mostCurrent.layout.getLayoutParams().height = vehicleonly.mostCurrent.layout.getHeight();
					vehicleonly.mostCurrent.layout.getLayoutParams().width = vehicleonly.mostCurrent.layout.getWidth();
					vehicleonly.afterFirstLayout = true;
					vehicleonly.mostCurrent.afterFirstLayout();
				}
			}
		}
	}

		/**
		 * False from onCreate until WaitForLayout first sees a measured root; once true it stops
		 * any further polling by that runnable.
		 */
		static boolean afterFirstLayout;
		/**
		 * Both constants are false; onCreate requests a window without a title on its own.
		 */
		public static final boolean fullScreen=false;
		public static final boolean includeTitle=false;
		/**
		 * The instance currently in front. Every static handler below reads and writes views through
		 * it, so it must be set before any of them runs.
		 * Resumable subs reach the views through this static field, so after a wait they act on
		 * whichever instance is current at that moment.
		 * Static, so every access through parent.mostCurrent or vehicleonly.mostCurrent reads this one
		 * field. The parent reference only qualifies the access.
		 */
		public static vehicleonly mostCurrent;
		/**
		 * Set in onPause when an instance pauses without finishing and cleared in onDestroy; a new
		 * onCreate finishes the instance it still refers to, so two copies of the screen never
		 * stay alive together.
		 */
		public static WeakReference<Activity> previousOne;
		/**
		 * This BA is shared by all instances and is used for waits, dialogs and starting activities.
		 * activityBA belongs to one instance.
		 */
		public static BA processBA;
		/**
		 * True until the first activity_create of the process has been raised; passed as
		 * firstTime, which makes activity_create start the side menu at 1 instead of reading
		 * currMenu back from the store.
		 */
		static boolean isFirst=true;
		private static boolean processGlobalsRun=false;
		/**
		 * Dirty flag for the notes editor: _riched_textchanged sets it, and _ettoolsave writes the
		 * file only while it is true and clears it afterwards, so repeated saves without edits
		 * write nothing.
		 */
		public static boolean _changed=false;
		/**
		 * Value of the last side-menu choice; activity_pause stores it under currMenu and a later
		 * non-first create reads it back, while the DTC and tool choices reset it to 1.
		 */
		public static int _currmenu=0;
		/**
		 * Holds the query text used by _loadsheet.
		 */
		public static String _temp="";
		// top, left, width, height of the rich editor panel before the keyboard resized it
		public static int[] _repanelcoords=null;
		/**
		 * VehicleID of the matched vehicle row, set in activity_create; it names the notes file
		 * and is the VehicleID sent by the remote and transponder loaders and by the remote and
		 * transponder posts.
		 */
		public static String _tempid="";
		/**
		 * RemoteID column of the matched row; _loadremote passes it through routines._createnotes
		 * and shows it above the remote feedback.
		 */
		public static String _remoteid="";
		/**
		 * Sent as the Negitive value by the remote feedback post; _goodbutton_click sets it to "0"
		 * when it opens the remote feedback panel.
		 */
		public static String _feednegitive="";
		/**
		 * Column 0 of the last tapped row in the key table; the remote feedback appends it as
		 * {;value;} when the software search field holds text.
		 */
		public static String _holdrem="";
		/**
		 * Row index of the tapped chip-table row, or -1 for none; activity_create sets -1 only
		 * when a vehicle row was found, otherwise it keeps the 0 set by _globals.
		 */
		public static int _selectedchip=0;
		/**
		 * Sent as the "Positive" value by every feedback post.
		 */
		public static int _fb_positive=0;
		/**
		 * Wrapper of this activity, created in afterFirstLayout; onPause raises the pause event
		 * only when it exists, so an instance paused before its first layout raises nothing.
		 */
		ActivityWrapper _activity;
		/**
		 * Per-instance BA for views and dialogs, created in afterFirstLayout once the root is
		 * measured; onResume posts the resume message only after it exists.
		 */
		BA activityBA;
		BALayout layout;
		/**
		 * Items added through addMenuItem while activity_create runs; onCreateOptionsMenu turns
		 * each one into a platform menu item with a click listener.
		 */
		ArrayList<B4AMenuItem> menuItems;
		/**
		 * Cached results of subExists for the key subs, looked up on the first key event of this
		 * instance and reused for every later one.
		 */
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
		/**
		 * One web view per data tab: OBD, locks, transponder, remote and info notes; the loaders
		 * write HTML into them and _btnprint_click prints the one in view.
		 */
		public anywheresoftware.b4a.objects.WebViewWrapper _webobd=null;
		public anywheresoftware.b4a.objects.WebViewWrapper _weblocks=null;
		public anywheresoftware.b4a.objects.WebViewWrapper _webtransponder=null;
		public anywheresoftware.b4a.objects.WebViewWrapper _webremote=null;
		public anywheresoftware.b4a.objects.WebViewWrapper _webvehnote=null;
		public anywheresoftware.b4a.objects.LabelWrapper _lblfontawesome=null;
		/**
		 * Shows the chip chart from the assets over the whole activity when side-menu value 10 is
		 * chosen.
		 */
		public anywheresoftware.b4a.objects.WebViewWrapper _wvchips=null;
		public anywheresoftware.b4a.objects.ButtonWrapper _btnprint=null;
		public anywheresoftware.b4a.objects.PdfDocumentWrapper.Printer _printer=null;
		public anywheresoftware.b4a.objects.ButtonWrapper _btnlist=null;
		public anywheresoftware.b4a.objects.ButtonWrapper _btnnumlist=null;
		public anywheresoftware.b4a.objects.ButtonWrapper _goodbutton=null;
		public anywheresoftware.b4a.objects.ButtonWrapper _feedbackbutton=null;
		public anywheresoftware.b4a.objects.PanelWrapper _feedbackpanel=null;
		/**
		 * Remote choices for the remote feedback; index 0 is N/A and does not count as a choice.
		 */
		public anywheresoftware.b4a.objects.SpinnerWrapper _kdremotelist=null;
		/**
		 * Search field for the key table; every text change reruns the search and every focus
		 * change moves the key panel.
		 */
		public anywheresoftware.b4a.objects.EditTextWrapper _softwaretext=null;
		/**
		 * Key search table with four columns; column 0 is given width 0 and holds the row ID that
		 * cell clicks read back into _holdrem.
		 */
		public table _keydiytable=null;
		/**
		 * Chip table with four columns filled from the Chips table; column 0 has width 0 and holds
		 * the LID that the transponder feedback reads for the picked row.
		 */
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
		/**
		 * Ticked means the user's name is wrapped in {` and `} in that section's feedback instead
		 * of being written plainly.
		 */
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
		/**
		 * The module fields from here down are never assigned by _globals, so they stay null; the
		 * code reaches those modules' members through them, such as mostCurrent._main._sql1, and a
		 * static member reached through a null reference is resolved by Java without reading it.
		 */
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
		// Set before anything else so WaitForLayout, afterFirstLayout and the static handlers all
		// see this instance as the one in front.
		mostCurrent = this;
		// The process-wide BA is built once: it registers this class's event subs and records the
		// display density; every later creation reuses it and only checks for an older instance to
		// finish.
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
		// Marked paused until afterFirstLayout or the resume message raises activity_resume.
		processBA.setActivityPaused(true);
		processBA.runHook("oncreate", this, null);
		getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		// Drops the previous instance's activity BA from the shared one; afterFirstLayout stores
		// the new one once the root is measured.
		processBA.sharedProcessBA.activityBA = null;
		this.layout = new BALayout(this);
		setContentView(this.layout);
		// Reset so the new WaitForLayout polls again for this instance rather than seeing the flag
		// left true by an earlier one.
		afterFirstLayout = false;
		WaitForLayout waitForLayout = new WaitForLayout();
		// The runnable is passed to the starter helper, and posted here 5 ms later only when the
		// helper returns true.
		if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false)) {
			BA.handler.postDelayed(waitForLayout, 5L);
		}
	}

	private void afterFirstLayout() {
		// Skipped when another instance became current while this one waited for its layout, so
		// only the instance in front builds views.
		if (this == mostCurrent) {
			activityBA = new BA(this, layout, processBA, "lishi.assistand.tony.stewardgmail.com",
					"lishi.assistand.tony.stewardgmail.com.vehicleonly");
			// The shared BA keeps only a weak reference, so a destroyed instance's activity BA can
			// be collected.
			processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
			// Resets the view id counter before any layout is loaded for this instance.
			ViewWrapper.lastId = 0;
			_activity = new ActivityWrapper(activityBA, "activity");
			Msgbox.isDismissing = false;
			// In shell mode the debugging runtime receives SHELL once per process and CREATE for
			// each creation, and the activity wrapper is then rebuilt for it.
			if (BA.isShellModeRuntimeCheck(processBA)) {
				if (isFirst) {
					processBA.raiseEvent2(null, true, "SHELL", false);
				}
				processBA.raiseEvent2(null, true, "CREATE", true, "lishi.assistand.tony.stewardgmail.com.vehicleonly",
						processBA, activityBA, _activity, Common.Density, mostCurrent);
				_activity.reinitializeForShell(activityBA, "activity");
			}
			// Order matters: the main module's process globals, then _globals, which creates fresh
			// view wrappers and resets this class's fields, and only then activity_create, which
			// loads the layouts and uses those wrappers.
			initializeProcessGlobals();
			initializeGlobals();
			BA.LogInfo("** Activity (vehicleonly) Create, isFirst = " + isFirst + " **");
			processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
			// Cleared after the first create, so later creations pass false and activity_create
			// restores the saved side-menu value.
			isFirst = false;
			// When onResume ran before this point activityBA was still null and it posted nothing,
			// so resume is raised here instead, and only if this instance is still current.
			if (this == mostCurrent) {
				processBA.setActivityPaused(false);
				BA.LogInfo("** Activity (vehicleonly) Resume **");
				processBA.raiseEvent(null, "activity_resume");
				// Called by reflection on newer platforms so the menu items added during
				// activity_create show up; a failure is printed and ignored.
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
		// The list is created lazily on the first item; onCreateOptionsMenu treats a null list as
		// having no items.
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
			// The home button is enabled only when an activity_actionbarhomeclick sub exists; a
			// failure of the reflective calls is printed and the menu is still built.
			if (processBA.subExists("activity_actionbarhomeclick")) {
				Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
						.invoke(getClass().getMethod("getActionBar").invoke(this), true);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A hook that handles the menu wins; otherwise items come from menuItems, and with neither
		// the method returns false so no menu is shown.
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
				// The event name is lower-cased with BA.cul, so the six items added as "mnu" all
				// raise mnu_click.
				menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));
			}
			created = true;
		}
		return created;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled;
		// The home button id raises activity_actionbarhomeclick; every other id is left to the
		// platform's default handling.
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
		// Always returns true so the menu is shown after the hook has run.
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
		// The event is raised only when a matching sub exists, so screens without one pay no
		// lookup on each focus change beyond subExists.
		if (processBA.subExists("activity_windowfocuschanged")) {
			processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
		}
	}

	public static Class<?> getObject() {
		return vehicleonly.class;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = true;
		// A hook that handles the key ends processing with true; otherwise the cached subExists
		// result decides whether activity_keypress sees the key at all.
		if (!processBA.runHook("onkeydown", this, new Object[]{keyCode, event})) {
			if (onKeySubExist == null) {
				onKeySubExist = processBA.subExists("activity_keypress");
			}
			if (onKeySubExist) {
				// The back key is handled asynchronously on newer platforms.
				if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
					// The delayed handler reports true at once; the sub's answer is acted on when
					// the posted run happens, where false finishes the activity.
					HandleKeyDelayed delayed = new HandleKeyDelayed();
					delayed.kc = keyCode;
					BA.handler.post(delayed);
					return handled;
				}
				// Other keys, and the back key on older platforms, are answered now; a key the sub
				// declines falls through to the platform default.
				if (new HandleKeyDelayed().runDirectly(keyCode)) {
					return handled;
				}
			}
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean handled;
		// Same order as onKeyDown: hook first, then activity_keyup, whose null or true result
		// consumes the key, while false lets the platform handle it.
		if (processBA.runHook("onkeyup", this, new Object[]{keyCode, event})) {
			handled = true;
		} else {
			if (onKeyUpSubExist == null) {
				onKeyUpSubExist = processBA.subExists("activity_keyup");
			}
			if (onKeyUpSubExist) {
				Boolean result = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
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
		// Stored so later getIntent calls return this intent rather than the one that first
		// started the activity.
		setIntent(intent);
		processBA.runHook("onnewintent", this, new Object[]{intent});
	}

	@Override
	public void onPause() {
		super.onPause();
		// Only the current instance with a created wrapper raises pause; an instance pausing after
		// being replaced, or before its first layout, does nothing here.
		if (_activity != null && this == mostCurrent) {
			// Open message boxes are dismissed before the pause event is raised.
			Msgbox.dismiss(true);
			BA.LogInfo("** Activity (vehicleonly) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
			if (mostCurrent != null) {
				// UserClosed is isFinishing: true when the screen is being closed, false when it
				// only goes to the background, which activity_pause uses to reset or save the view
				// state.
				processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
			}
			processBA.setActivityPaused(true);
			// From here until the next onResume mostCurrent is null, so static handlers or
			// resumable subs that reach views in that window see no instance.
			mostCurrent = null;
			// Only an instance that may come back is remembered; onCreate of a replacement
			// finishes it.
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
		// Cleared so a later onCreate finds no stale instance to finish.
		previousOne = null;
		processBA.runHook("ondestroy", this, null);
	}

	@Override
	public void onResume() {
		super.onResume();
		// The resume event itself comes from the posted message after this method returns; before
		// the first layout activityBA is null and afterFirstLayout raises resume instead.
		mostCurrent = this;
		Msgbox.isDismissing = false;
		if (activityBA != null) {
			ResumeMessage message = new ResumeMessage(mostCurrent);
			BA.handler.post(message);
		}
		processBA.runHook("onresume", this, null);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Forwarded to the process BA, which passes the result to whatever is waiting for it; the
		// hook then receives only the two codes.
		processBA.onActivityResult(requestCode, resultCode, data);
		processBA.runHook("onactivityresult", this, new Object[]{requestCode, resultCode});
	}

	private static void initializeGlobals() {
		// Raises the globals event, which runs _globals for the current instance.
		processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// One event per permission, pairing its name with whether it was granted; permissions and
		// grantResults are read at the same index.
		for (int index = 0; index < permissions.length; index++) {
			// 0 = permission granted
			Object[] args = {permissions[index], grantResults[index] == 0};
			processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, args);
		}
	}

	public static void initializeProcessGlobals() {
		try {
			// The main class is found by name from the application package at run time; any
			// failure is rethrown unchecked, which aborts the creation.
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals")
					.invoke(null, (Object[]) null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

/**
 * Builds the whole screen on each creation: layouts, tab titles and menu items, both tables, web
 * view settings, editor, remote list and title, then opens the vehicle row and starts the loaders.
 * It runs after _globals, so every view wrapper it touches is freshly created, and it returns
 * before any loader has finished; with online data on they complete later, each after its own
 * waits.
 */
public static String _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _curs = null;
int _i = 0;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
int _count = 0;
android.view.View _v = null;
anywheresoftware.b4a.agraham.reflection.Reflection _refl = null;
anywheresoftware.b4a.phone.PackageManagerWrapper _pm = null;
anywheresoftware.b4a.objects.collections.List _applist = null;
Common.LogImpl("010092546","VehicleOnly Activity_Create",0);
mostCurrent._routines._writelog(mostCurrent.activityBA,"VehicleOnly Activity_Create");
// IME1 events drive _ime1_heightchanged, which resizes the editor panel when the keyboard changes
// the available height.
mostCurrent._ime1.Initialize("IME1");
mostCurrent._ime1.AddHeightChangedEvent(mostCurrent.activityBA);
// CarTabStrip holds the tab strip; each LoadLayout below then adds one page, giving pages 0 to 5:
// info, transponder, remote, parts, OBD and notes, the order _btnprint_click and _mnu_click rely
// on.
mostCurrent._activity.LoadLayout("CarTabStrip",mostCurrent.activityBA);
// Tab titles are prefixed with a FontAwesome glyph
mostCurrent._tabstrip1.LoadLayout("VehicleOnly",BA.ObjectToCharSequence(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf129)))+" Gen Info"));
mostCurrent._tabstrip1.LoadLayout("TranspLayout",BA.ObjectToCharSequence(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf2db)))+" Transponder"));
mostCurrent._tabstrip1.LoadLayout("RemoteLayout",BA.ObjectToCharSequence(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf2ce)))+" Remote"));
mostCurrent._tabstrip1.LoadLayout("LocksLayout",BA.ObjectToCharSequence(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf084)))+" Parts"));
mostCurrent._tabstrip1.LoadLayout("OBDLayout",BA.ObjectToCharSequence(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf1e6)))+" OBD"));
mostCurrent._tabstrip1.LoadLayout("NotesLayout",BA.ObjectToCharSequence(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf0c6)))+" Notes"));
// All six items share the event name mnu, so _mnu_click tells them apart only by their title text.
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("General Info"),"mnu");
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("Transponder"),"mnu");
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("Remote"),"mnu");
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("OBD"),"mnu");
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("Locks"),"mnu");
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("User Notes"),"mnu");
// The table fills kdpanel below the software search field: 2 dip in from the left, 2 dip below the
// field, 4 dip narrower than the panel and as tall as the panel minus the field's height.
mostCurrent._keydiytable._initialize(mostCurrent.activityBA,getObject(),"KeyDIYTable",(int) (4));
mostCurrent._keydiytable._addtoactivity((anywheresoftware.b4a.objects.ActivityWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(mostCurrent._kdpanel.getObject()))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))+mostCurrent._softwaretext.getHeight(),mostCurrent._kdpanel.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)),mostCurrent._kdpanel.getHeight()-mostCurrent._softwaretext.getHeight());
mostCurrent._keydiytable._setheader(new String[]{"KD","Part","Freq","FCC"});
// Row height is a plain 60, not converted from dip, in both tables.
mostCurrent._keydiytable._rowheight = (int) (60);
// Widths 0, 65, 10 and 25 percent of the screen width: the ID column is hidden and the other three
// add up to the full width.
mostCurrent._keydiytable._setcolumnswidths(new int[]{(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (65),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA))});
mostCurrent._chiptable._initialize(mostCurrent.activityBA,getObject(),"chipTable",(int) (4));
// Placed inside the transponder feedback panel between the bottom of its text box and the done
// button; for example with the box ending at 300, the button at 600 and one pixel per dip, the
// table starts at 298 and is 600 - 2 - 300 - 20 = 278 high. Its width comes from _feedbackpanel,
// less 8 dip.
mostCurrent._chiptable._addtoactivity((anywheresoftware.b4a.objects.ActivityWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(mostCurrent._transfeedbackpanel.getObject()))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)),(int) (mostCurrent._transfeedbacktext.getTop()+mostCurrent._transfeedbacktext.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))),(int) (mostCurrent._feedbackpanel.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8))),(int) (mostCurrent._transfbdone.getTop()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))-(mostCurrent._transfeedbacktext.getTop()+mostCurrent._transfeedbacktext.getHeight())-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))));
mostCurrent._chiptable._setheader(new String[]{"LID","ChipID","Silca","Brand"});
mostCurrent._chiptable._rowheight = (int) (60);
// Widths 0, 30, 18 and 50 percent: the LID column is hidden and the rest add up to 98 percent of
// the screen width.
mostCurrent._chiptable._setcolumnswidths(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (18),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA))});
_curs = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// Every chip row is loaded once, ordered by ChipID; the guard below skips the loop for an empty
// table, and the cursor is closed afterwards either way.
_curs.setObject((android.database.Cursor)(mostCurrent._main._sql1.ExecQuery("SELECT * FROM Chips ORDER BY ChipID")));
if (_curs.getRowCount()>0) { 
{
final int step36 = 1;
final int limit36 = (int) (_curs.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit36 ;_i = _i + step36 ) {
_curs.setPosition(_i);
mostCurrent._chiptable._addrow(new String[]{_curs.GetString("LID"),_curs.GetString("ChipID"),_curs.GetString("Silca"),_curs.GetString("BrandModel")});
 }
};
 };
_curs.Close();
// The opening form loads into the scroll view's inner panel, which is then made as tall as the
// loaded form so all of it can scroll.
mostCurrent._infosv.getPanel().LoadLayout("OpeningLayout",mostCurrent.activityBA);
mostCurrent._infosv.getPanel().setHeight(mostCurrent._openingpanel.getHeight());
// First tab label blue, the rest red
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_count = (int) (0);
{
final anywheresoftware.b4a.BA.IterableList group45 = _getalltablabels(mostCurrent._tabstrip1);
final int groupLen45 = group45.getSize()
;int index45 = 0;
;
for (; index45 < groupLen45;index45++){
_v = (android.view.View)(group45.Get(index45));
_lbl.setObject((android.widget.TextView)(_v));
if (_count==0) { 
_lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
 }else {
_lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
_count = (int) (_count+1);
 }
};
// A second pass gives every tab label the typeface of the hidden _lblfontawesome label, so the
// glyph prefixes of the titles can be drawn.
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
{
final anywheresoftware.b4a.BA.IterableList group51 = _getalltablabels(mostCurrent._tabstrip1);
final int groupLen51 = group51.getSize()
;int index51 = 0;
;
for (; index51 < groupLen51;index51++){
_v = (android.view.View)(group51.Get(index51));
_lbl.setObject((android.widget.TextView)(_v));
_lbl.setTypeface(mostCurrent._lblfontawesome.getTypeface());
 }
};
mostCurrent._routines._writelog(mostCurrent.activityBA,"VehicleOnly stage 1");
// The sliding menu must exist before activity_resume calls _createmenu, which attaches the list to
// it on its first run.
mostCurrent._larasm.Initialize(mostCurrent.activityBA,"LaraSM");
// The first creation starts at menu value 1; later ones read currMenu saved by activity_pause,
// parsed as a double and truncated, so "9" gives 9.
if (_firsttime) { 
_currmenu = (int) (1);
 }else {
_currmenu = (int)(Double.parseDouble(mostCurrent._starter._kvs._getsimple("currMenu")));
 };
// The editor action key of the software search field is routed to the IME1 events.
mostCurrent._ime1.AddHandleActionEvent((android.widget.EditText)(mostCurrent._softwaretext.getObject()),mostCurrent.activityBA);
// Enable pinch zoom on each web view without the on-screen zoom buttons
_refl = new anywheresoftware.b4a.agraham.reflection.Reflection();
_refl.Target = (Object)(mostCurrent._webtransponder.getObject());
_refl.Target = _refl.RunMethod("getSettings");
_refl.RunMethod2("setBuiltInZoomControls",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True),"java.lang.boolean");
_refl.RunMethod2("setDisplayZoomControls",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False),"java.lang.boolean");
_refl.Target = (Object)(mostCurrent._webvehnote.getObject());
_refl.Target = _refl.RunMethod("getSettings");
_refl.RunMethod2("setBuiltInZoomControls",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True),"java.lang.boolean");
_refl.RunMethod2("setDisplayZoomControls",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False),"java.lang.boolean");
_refl.Target = (Object)(mostCurrent._weblocks.getObject());
_refl.Target = _refl.RunMethod("getSettings");
_refl.RunMethod2("setBuiltInZoomControls",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True),"java.lang.boolean");
_refl.RunMethod2("setDisplayZoomControls",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False),"java.lang.boolean");
_refl.Target = (Object)(mostCurrent._webobd.getObject());
_refl.Target = _refl.RunMethod("getSettings");
_refl.RunMethod2("setBuiltInZoomControls",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True),"java.lang.boolean");
_refl.RunMethod2("setDisplayZoomControls",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False),"java.lang.boolean");
_refl.Target = (Object)(mostCurrent._webremote.getObject());
_refl.Target = _refl.RunMethod("getSettings");
_refl.RunMethod2("setBuiltInZoomControls",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True),"java.lang.boolean");
_refl.RunMethod2("setDisplayZoomControls",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False),"java.lang.boolean");
// Print jobs report back under the print prefix, which reaches _print_finish.
mostCurrent._printer.Initialize(mostCurrent.activityBA,"print");
// The icons are loaded here because _createmenu, run from activity_resume after this method, draws
// them in the fixed side-menu rows.
mostCurrent._transpondericon = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"transchip.jpg");
mostCurrent._calcicon = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"calc.png");
mostCurrent._dtcicon = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"dtc.png");
// The menu leaves 100 dip of the screen uncovered; _createmenu sizes its list to the screen width
// minus the same 100 dip.
mostCurrent._larasm.setBehindOffset(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)));
mostCurrent._larasm.setMode(mostCurrent._larasm.LEFT);
// Item clicks reach _lvlmenu_itemclick with the value stored in each row by _createmenu.
mostCurrent._lvlmenu.Initialize(mostCurrent.activityBA,"lvLMenu");
mostCurrent._routines._writelog(mostCurrent.activityBA,"VehicleOnly stage 2");
// The editor raises its events under richEd, so edits reach _riched_textchanged and mark the notes
// as changed.
mostCurrent._riched.Initialize(processBA,"richEd");
// The editor sits below the tool row, 2 dip from the left and 4 dip narrower than its panel; its
// height subtracts a plain 50, not dip.
mostCurrent._panelriched.AddView((android.view.View)(mostCurrent._riched.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),(int) (mostCurrent._panelretools.getHeight()),(int) (mostCurrent._panelriched.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))),(int) (mostCurrent._panelriched.getHeight()-50));
mostCurrent._riched.setEditorBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (232),(int) (221),(int) (132)));
mostCurrent._riched.setEditorFontColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// Index 0 is N/A; the remote feedback counts a remote as chosen only when the selected index is
// above 0.
mostCurrent._kdremotelist.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"N/A","OEM/Non KD","B Series Luxury","B Series 2 Button","B Series 2+1","B Series 3 Button","B Series 3+1","NB-ATT-36","NB-ATT-46","NB-ATT-Chrysler","NB-ETT-GM","NB-XTT-New Honda","NB-Multi","ZB Smart Key"}));
// Starts empty; _createmenu fills it with 12 placeholders followed by one entry per tool.
mostCurrent._menuitems.Initialize();
// The title and label change only when a vehicle is set; an empty name leaves them as the layout
// defined them.
if ((mostCurrent._starter._currentvehicle).equals("") == false) { 
mostCurrent._activity.setTitle(BA.ObjectToCharSequence(mostCurrent._starter._currentmake+" - "+mostCurrent._starter._currentvehicle));
mostCurrent._vehiclelabel.setText(BA.ObjectToCharSequence(mostCurrent._starter._currentvehicle));
 };
// Called for its effect of restoring the views saved by activity_pause; the result is not used.
if (mostCurrent._statemanager._restorestate(mostCurrent.activityBA,mostCurrent._activity,"VehicleOnly",(int) (20))) { 
 };
mostCurrent._softwaretext.setForceDoneButton(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._routines._writelog(mostCurrent.activityBA,"VehicleOnly Stage 3");
// Only the first vehicle whose Model matches is used. The shared cursor stays open on that row:
// with online data on, the loaders read it again after their first wait, and the feedback posts
// read it when tapped. The one from before is closed first.
if (mostCurrent._starter._cursvehicles.IsInitialized()) mostCurrent._starter._cursvehicles.Close();
// The model name is bound as a parameter; the previous cursor was closed just above, so only this
// one stays open.
mostCurrent._starter._cursvehicles.setObject((android.database.Cursor)(mostCurrent._main._sql1.ExecQuery2("SELECT * FROM Vehicles WHERE Model = ?",new String[]{mostCurrent._starter._currentvehicle})));
// Without a matching row none of the loaders run: the tab pages stay empty, _tempid keeps the
// empty value from _globals and _selectedchip stays 0.
if (mostCurrent._starter._cursvehicles.getRowCount()>0) { 
mostCurrent._starter._cursvehicles.setPosition((int) (0));
mostCurrent._routines._writelog(mostCurrent.activityBA,"VehicleOnly Web note");
// Each loader runs until its first wait and returns here; with online data on, the five then
// proceed interleaved as their connectivity checks and downloads finish.
_loadinfo();
mostCurrent._routines._writelog(mostCurrent.activityBA,"VehicleOnly transponder note");
_loadtransponder();
mostCurrent._routines._writelog(mostCurrent.activityBA,"VehicleOnly Remote note");
// Both ids are set before _loadremote, which reads _remoteid in its last step even when it never
// waits, and before _loadtransponder returns from its first wait and reads _tempid.
_tempid = mostCurrent._starter._cursvehicles.GetString("VehicleID");
_remoteid = mostCurrent._starter._cursvehicles.GetString("RemoteID");
_loadremote();
mostCurrent._routines._writelog(mostCurrent.activityBA,"VehicleOnly OBD note");
_loadobd();
mostCurrent._routines._writelog(mostCurrent.activityBA,"VehicleOnly Locks note");
_loadparts();
// User notes for the vehicle are stored as <VehicleID>.txt
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._main._dbfiledir,mostCurrent._starter._cursvehicles.GetString("VehicleID")+".txt")) { 
// The file holds the editor's HTML as _ettoolsave wrote it; a vehicle without a file starts with
// an empty editor.
mostCurrent._riched.setHtml(anywheresoftware.b4a.keywords.Common.File.ReadString(mostCurrent._main._dbfiledir,mostCurrent._starter._cursvehicles.GetString("VehicleID")+".txt"));
 }else {
mostCurrent._riched.setHtml("");
 };
// Marks that no chip row has been picked yet; _chiptable_cellclick replaces it with the tapped
// row.
_selectedchip = (int) (-1);
 };
// Set to 1 after _globals reset it to 0, so the feedback posts made from this screen send Positive
// 1.
_fb_positive = (int) (1);
// The KD button is only shown when the KeyDIY app is installed
_pm = new anywheresoftware.b4a.phone.PackageManagerWrapper();
_applist = new anywheresoftware.b4a.objects.collections.List();
_applist.Initialize();
// IndexOf on the list of installed package names; -1 means the package is absent and the button
// stays hidden.
if (_pm.GetInstalledPackages().IndexOf("com.ecartek.en.kd")>-1) { 
mostCurrent._btnkd.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._btnkd.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}

/**
 * Leaving the screen saves changed notes and remembers the side-menu value and the views' state,
 * which the next create reads back; a user who closes the screen starts fresh next time.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Notes are written first, while _tempid still names the vehicle shown.
_ettoolsave();
// Stored as text and read back with Double.parseDouble in a later activity_create.
mostCurrent._starter._kvs._putsimple("currMenu",BA.NumberToString(_currmenu));
if (_userclosed) { 
mostCurrent._statemanager._resetstate(mostCurrent.activityBA,"VehicleOnly");
 }else {
mostCurrent._statemanager._savestate(mostCurrent.activityBA,mostCurrent._activity,"VehicleOnly");
 };
return "";
}
/**
 * Rebuilds the side menu on every resume, so its tool rows follow the current Tool table.
 */
public static String  _activity_resume() throws Exception{
_createmenu();
return "";
}
/*
 * Resumable subs of the vehicleonly activity that send user feedback to the
 * server for OBD, info, transponder and remote entries, and then reload the
 * matching data.
 */
public static void  _addneginfo(String _infoid) throws Exception{
// The sub runs synchronously until its first wait and then returns; its later states run when the
// awaited event arrives. The parent is null because the sub reaches only static members through
// it.
ResumableSub_addNegInfo rsub = new ResumableSub_addNegInfo(null,_infoid);
rsub.resume(processBA, null);
}
/**
 * Same flow as addNegRemote, but it sends Action=negInfoFeedback with _infoid and reloads the
 * info data.
 */
public static class ResumableSub_addNegInfo extends BA.ResumableSub {
public ResumableSub_addNegInfo(lishi.assistand.tony.stewardgmail.com.vehicleonly parent,String _infoid) {
this.parent = parent;
this._infoid = _infoid;
}
lishi.assistand.tony.stewardgmail.com.vehicleonly parent;
int _result = 0;
String _infoid;
boolean _connected = false;
httpjob _jo = null;
anywheresoftware.b4a.objects.collections.JSONParser _jp = null;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

/////Sends negative feedback for an info entry once a connection is confirmed, then reloads the info data

    while (true) {
        // Each case names its successor before acting; break leaves the switch and the loop runs
        // that state, return suspends at a wait, and the resume cases 29, 30 and 31 store
        // result[0] before continuing. State -1 ends the sub.
        switch (state) {
            case -1:
return;
case 0:
this.state = 1;
;
if (true) break;

case 1:
this.state = 28;
// A user name shorter than 2 characters, such as "" or "a", counts as unregistered: a toast is
// shown and the sub ends without a connection check.
if (parent.mostCurrent._starter._usersname.length()<2) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 28;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("It appears you haven't registered LARA? You can not leave feedback or earn loyalty points"),anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 5:
this.state = 6;
// _checkconnected starts the ping sub and returns its wrapper; this sub resumes in state 29 when
// that one returns its Boolean through the complete event.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", vehicleonly.processBA, this, vehicleonly._checkconnected());
this.state = 29;
return;
case 29:
this.state = 6;
_connected = (Boolean) result[0];
;
if (true) break;

case 6:
this.state = 27;
if (_connected) { 
this.state = 8;
}else {
this.state = 26;
}if (true) break;

case 8:
this.state = 9;
// Failed is the positive button and Cancel the negative one; the dialog cannot be cancelled by
// touching outside, and the pressed button comes back in state 30.
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("This information did not work for me"),BA.ObjectToCharSequence("FAILED!"),"Failed","Cancel","",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))),vehicleonly.processBA,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", vehicleonly.processBA, this, null);
this.state = 30;
return;
case 30:
this.state = 9;
_result = (int) result[0];
;
if (true) break;

case 9:
this.state = 24;
// Only the Failed button posts; Cancel goes through state 23 and ends without a request.
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 11;
}else {
this.state = 23;
}if (true) break;

case 11:
this.state = 12;
if (true) break;

case 12:
this.state = 21;
// _oktopost false means the account settings are incomplete: the user is told so and the settings
// screen opens instead of posting.
if (vehicleonly.mostCurrent._main._oktopost) { 
this.state = 14;
}else {
this.state = 20;
}if (true) break;

case 14:
this.state = 15;
// A non-cancelable progress dialog covers the request; state 18 hides it whether or not the job
// succeeded.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(vehicleonly.mostCurrent.activityBA,BA.ObjectToCharSequence("Please wait"),anywheresoftware.b4a.keywords.Common.False);
_jo = new httpjob();
_jo._initialize(vehicleonly.processBA,"",vehicleonly.getObject());
// The pairs are Action=negInfoFeedback, Record=_infoid, Mail=the user name.
_jo._download2("https://www.feedback-server.example/getRemoteInfo.php",new String[]{"Action","negInfoFeedback","Record",_infoid,"Mail",parent.mostCurrent._starter._usersname});
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", vehicleonly.processBA, this, _jo);
this.state = 31;
return;
case 31:
this.state = 15;
_jo = (httpjob) result[0];
;
if (true) break;

case 15:
this.state = 18;
// A failed job skips only the parsing; the dialog is still hidden, the job released and the info
// reloaded.
if (_jo._success) { 
this.state = 17;
}if (true) break;

case 17:
this.state = 18;
_jp = new anywheresoftware.b4a.objects.collections.JSONParser();
_jp.Initialize(_jo._getstring());
// The reply is parsed only to log its first value; nothing in it changes what happens next.
anywheresoftware.b4a.keywords.Common.LogImpl("011011067",BA.ObjectToString(_jp.NextValue()),0);
if (true) break;

case 18:
this.state = 21;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
_jo._release();
// Reloading reruns the whole info loader, so the vote counts shown come fresh from the server.
vehicleonly._loadinfo();
if (true) break;

case 20:
this.state = 21;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Please enter your User Name and Password in settings to provide feedback."),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.StartActivity(vehicleonly.processBA,vehicleonly.mostCurrent._settingsact.getObject());
 if (true) break;

case 21:
this.state = 24;
;
if (true) break;

case 23:
this.state = 24;
;
 if (true) break;

case 24:
this.state = 27;
;
 if (true) break;

case 26:
this.state = 27;
// Reached when the ping reports no connection; nothing is posted and the sub ends.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("No Internet try again"),anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 27:
this.state = 28;
;
 if (true) break;

case 28:
this.state = -1;
;
if (true) break;
            }
        }
    }
} 

public static void  _addnegobd(String _obdid) throws Exception{
// Started like the other vote subs; _wv1_overrideurl passes the id taken from the tapped link.
ResumableSub_addNegOBD rsub = new ResumableSub_addNegOBD(null,_obdid);
rsub.resume(processBA, null);
}
/**
 * Same flow as addNegRemote, but it sends Action=negOBDFeedback with _obdid and reloads the OBD
 * data.
 */
public static class ResumableSub_addNegOBD extends BA.ResumableSub {
public ResumableSub_addNegOBD(lishi.assistand.tony.stewardgmail.com.vehicleonly parent,String _obdid) {
this.parent = parent;
this._obdid = _obdid;
}
lishi.assistand.tony.stewardgmail.com.vehicleonly parent;
int _result = 0;
String _obdid;
boolean _connected = false;
httpjob _jo = null;
anywheresoftware.b4a.objects.collections.JSONParser _jp = null;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

/////Sends negative feedback for an OBD entry once a connection is confirmed, then reloads the OBD data

    while (true) {
        switch (state) {
            case -1:
return;
case 0:
this.state = 1;
;
if (true) break;

case 1:
this.state = 28;
if (parent.mostCurrent._starter._usersname.length()<2) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 28;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("It appears you haven't registered LARA? You can not leave feedback or earn loyalty points"),anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 5:
this.state = 6;
// Suspends here until the ping sub reports; without a connection no dialog is shown, only the No
// Internet toast of state 26.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", vehicleonly.processBA, this, vehicleonly._checkconnected());
this.state = 29;
return;
case 29:
this.state = 6;
_connected = (Boolean) result[0];
;
if (true) break;

case 6:
this.state = 27;
if (_connected) { 
this.state = 8;
}else {
this.state = 26;
}if (true) break;

case 8:
this.state = 9;
// Same confirmation text as the info vote; state 30 receives the pressed button.
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("This information did not work for me"),BA.ObjectToCharSequence("FAILED!"),"Failed","Cancel","",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))),vehicleonly.processBA,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", vehicleonly.processBA, this, null);
this.state = 30;
return;
case 30:
this.state = 9;
_result = (int) result[0];
;
if (true) break;

case 9:
this.state = 24;
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 11;
}else {
this.state = 23;
}if (true) break;

case 11:
this.state = 12;
if (true) break;

case 12:
this.state = 21;
// Posting needs _oktopost from the main module; without it the settings screen is started instead.
if (vehicleonly.mostCurrent._main._oktopost) { 
this.state = 14;
}else {
this.state = 20;
}if (true) break;

case 14:
this.state = 15;
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(vehicleonly.mostCurrent.activityBA,BA.ObjectToCharSequence("Please wait"),anywheresoftware.b4a.keywords.Common.False);
_jo = new httpjob();
_jo._initialize(vehicleonly.processBA,"",vehicleonly.getObject());
// The pairs are Action=negOBDFeedback, Record=_obdid, Mail=the user name.
_jo._download2("https://www.feedback-server.example/getRemoteInfo.php",new String[]{"Action","negOBDFeedback","Record",_obdid,"Mail",parent.mostCurrent._starter._usersname});
// Suspends until the HTTP job raises jobdone; state 31 takes the finished job from result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", vehicleonly.processBA, this, _jo);
this.state = 31;
return;
case 31:
this.state = 15;
_jo = (httpjob) result[0];
;
if (true) break;

case 15:
this.state = 18;
if (_jo._success) { 
this.state = 17;
}if (true) break;

case 17:
this.state = 18;
_jp = new anywheresoftware.b4a.objects.collections.JSONParser();
_jp.Initialize(_jo._getstring());
// The first value of the reply is only logged.
anywheresoftware.b4a.keywords.Common.LogImpl("011012067",BA.ObjectToString(_jp.NextValue()),0);
if (true) break;

case 18:
this.state = 21;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
_jo._release();
// Rerun after every post attempt, success or not, which replaces the OBD page with fresh counts.
vehicleonly._loadobd();
if (true) break;

case 20:
this.state = 21;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Please enter your User Name and Password in settings to provide feedback."),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.StartActivity(vehicleonly.processBA,vehicleonly.mostCurrent._settingsact.getObject());
 if (true) break;

case 21:
this.state = 24;
;
if (true) break;

case 23:
this.state = 24;
;
 if (true) break;

case 24:
this.state = 27;
;
 if (true) break;

case 26:
this.state = 27;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("No Internet try again"),anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 27:
this.state = 28;
;
 if (true) break;

case 28:
this.state = -1;
;
if (true) break;
            }
        }
    }
} 

public static void  _addnegparts(String _partsid) throws Exception{
ResumableSub_addNegParts rsub = new ResumableSub_addNegParts(null,_partsid);
rsub.resume(processBA, null);
}
/**
 * Same flow as addNegRemote, but it sends Action=negPartsFeedback with _partsid and reloads the
 * parts data.
 */
public static class ResumableSub_addNegParts extends BA.ResumableSub {
public ResumableSub_addNegParts(lishi.assistand.tony.stewardgmail.com.vehicleonly parent,String _partsid) {
this.parent = parent;
this._partsid = _partsid;
}
lishi.assistand.tony.stewardgmail.com.vehicleonly parent;
int _result = 0;
String _partsid;
boolean _connected = false;
httpjob _jo = null;
anywheresoftware.b4a.objects.collections.JSONParser _jp = null;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

/////Sends negative feedback for a parts entry once a connection is confirmed, then reloads the parts data

    while (true) {
        switch (state) {
            case -1:
return;
case 0:
this.state = 1;
;
if (true) break;

case 1:
this.state = 28;
if (parent.mostCurrent._starter._usersname.length()<2) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 28;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("It appears you haven't registered LARA? You can not leave feedback or earn loyalty points"),anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 5:
this.state = 6;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", vehicleonly.processBA, this, vehicleonly._checkconnected());
this.state = 29;
return;
case 29:
this.state = 6;
_connected = (Boolean) result[0];
;
if (true) break;

case 6:
this.state = 27;
if (_connected) { 
this.state = 8;
}else {
this.state = 26;
}if (true) break;

case 8:
this.state = 9;
// For parts the confirmation reads Disagree, with Failed as the positive button and Cancel as the
// negative one.
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("Disagree"),BA.ObjectToCharSequence("FAILED!"),"Failed","Cancel","",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))),vehicleonly.processBA,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", vehicleonly.processBA, this, null);
this.state = 30;
return;
case 30:
this.state = 9;
_result = (int) result[0];
;
if (true) break;

case 9:
this.state = 24;
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 11;
}else {
this.state = 23;
}if (true) break;

case 11:
this.state = 12;
if (true) break;

case 12:
this.state = 21;
if (vehicleonly.mostCurrent._main._oktopost) { 
this.state = 14;
}else {
this.state = 20;
}if (true) break;

case 14:
this.state = 15;
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(vehicleonly.mostCurrent.activityBA,BA.ObjectToCharSequence("Please wait"),anywheresoftware.b4a.keywords.Common.False);
_jo = new httpjob();
_jo._initialize(vehicleonly.processBA,"",vehicleonly.getObject());
// The pairs are Action=negPartsFeedback, Record=_partsid, Mail=the user name.
_jo._download2("https://www.feedback-server.example/getRemoteInfo.php",new String[]{"Action","negPartsFeedback","Record",_partsid,"Mail",parent.mostCurrent._starter._usersname});
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", vehicleonly.processBA, this, _jo);
this.state = 31;
return;
case 31:
this.state = 15;
_jo = (httpjob) result[0];
;
if (true) break;

case 15:
this.state = 18;
// Success or failure, the flow continues at state 18, which hides the dialog and releases the job.
if (_jo._success) { 
this.state = 17;
}if (true) break;

case 17:
this.state = 18;
_jp = new anywheresoftware.b4a.objects.collections.JSONParser();
_jp.Initialize(_jo._getstring());
anywheresoftware.b4a.keywords.Common.LogImpl("011013067",BA.ObjectToString(_jp.NextValue()),0);
if (true) break;

case 18:
this.state = 21;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
_jo._release();
// Reloads the parts tab, which also rereads the Locks notes from the shared cursor.
vehicleonly._loadparts();
if (true) break;

case 20:
this.state = 21;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Please enter your User Name and Password in settings to provide feedback."),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.StartActivity(vehicleonly.processBA,vehicleonly.mostCurrent._settingsact.getObject());
 if (true) break;

case 21:
this.state = 24;
;
if (true) break;

case 23:
this.state = 24;
;
 if (true) break;

case 24:
this.state = 27;
;
 if (true) break;

case 26:
this.state = 27;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("No Internet try again"),anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 27:
this.state = 28;
;
 if (true) break;

case 28:
this.state = -1;
;
if (true) break;
            }
        }
    }
} 

public static void  _addnegremote(String _remotesid) throws Exception{
ResumableSub_addNegRemote rsub = new ResumableSub_addNegRemote(null,_remotesid);
rsub.resume(processBA, null);
}
/**
 * Negative feedback for a remote: once connected and confirmed, it sends Action=negFeedback with
 * _remotesid and reloads the remote data. Cancel (state 23) ends silently.
 */
public static class ResumableSub_addNegRemote extends BA.ResumableSub {
public ResumableSub_addNegRemote(lishi.assistand.tony.stewardgmail.com.vehicleonly parent,String _remotesid) {
this.parent = parent;
this._remotesid = _remotesid;
}
lishi.assistand.tony.stewardgmail.com.vehicleonly parent;
int _result = 0;
String _remotesid;
boolean _connected = false;
httpjob _jo = null;
anywheresoftware.b4a.objects.collections.JSONParser _jp = null;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

/////Sends negative feedback for a remote entry once a connection is confirmed, then reloads the remote data

    while (true) {
        switch (state) {
            case -1:
return;
case 0:
this.state = 1;
;
if (true) break;

case 1:
this.state = 28;
if (parent.mostCurrent._starter._usersname.length()<2) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 28;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("It appears you haven't registered LARA? You can not leave feedback or earn loyalty points"),anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 5:
this.state = 6;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", vehicleonly.processBA, this, vehicleonly._checkconnected());
this.state = 29;
return;
case 29:
this.state = 6;
_connected = (Boolean) result[0];
;
if (true) break;

case 6:
this.state = 27;
if (_connected) { 
this.state = 8;
}else {
this.state = 26;
}if (true) break;

case 8:
this.state = 9;
// The remote vote asks about the remote and software combination; Failed posts and Cancel ends
// without a request.
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("This combination of Remote and/or Software FAILED for me"),BA.ObjectToCharSequence("FAIL!"),"Failed","Cancel","",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))),vehicleonly.processBA,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", vehicleonly.processBA, this, null);
this.state = 30;
return;
case 30:
this.state = 9;
_result = (int) result[0];
;
if (true) break;

case 9:
this.state = 24;
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 11;
}else {
this.state = 23;
}if (true) break;

case 11:
this.state = 12;
if (true) break;

case 12:
this.state = 21;
if (vehicleonly.mostCurrent._main._oktopost) { 
this.state = 14;
}else {
this.state = 20;
}if (true) break;

case 14:
this.state = 15;
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(vehicleonly.mostCurrent.activityBA,BA.ObjectToCharSequence("Please wait"),anywheresoftware.b4a.keywords.Common.False);
_jo = new httpjob();
_jo._initialize(vehicleonly.processBA,"",vehicleonly.getObject());
// Sends Action negFeedback with the tapped remote feedback id and the user name as Mail.
_jo._download2("https://www.feedback-server.example/getRemoteInfo.php",new String[]{"Action","negFeedback","Record",_remotesid,"Mail",parent.mostCurrent._starter._usersname});
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", vehicleonly.processBA, this, _jo);
this.state = 31;
return;
case 31:
this.state = 15;
_jo = (httpjob) result[0];
;
if (true) break;

case 15:
this.state = 18;
if (_jo._success) { 
this.state = 17;
}if (true) break;

case 17:
this.state = 18;
_jp = new anywheresoftware.b4a.objects.collections.JSONParser();
_jp.Initialize(_jo._getstring());
anywheresoftware.b4a.keywords.Common.LogImpl("011010067",BA.ObjectToString(_jp.NextValue()),0);
if (true) break;

case 18:
this.state = 21;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
_jo._release();
// _loadremote rebuilds the remote page from _remoteid and fresh feedback, so the new counts
// appear.
vehicleonly._loadremote();
if (true) break;

case 20:
this.state = 21;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Please enter your User Name and Password in settings to provide feedback."),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.StartActivity(vehicleonly.processBA,vehicleonly.mostCurrent._settingsact.getObject());
 if (true) break;

case 21:
this.state = 24;
;
if (true) break;

case 23:
this.state = 24;
;
 if (true) break;

case 24:
this.state = 27;
;
 if (true) break;

case 26:
this.state = 27;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("No Internet try again"),anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 27:
this.state = 28;
;
 if (true) break;

case 28:
this.state = -1;
;
if (true) break;
            }
        }
    }
} 

public static void  _addnegtransponder(String _transid) throws Exception{
ResumableSub_addNegTransponder rsub = new ResumableSub_addNegTransponder(null,_transid);
rsub.resume(processBA, null);
}
/**
 * Negative vote for a transponder feedback entry, posting Action negTransFeedback with _transid.
 * It follows the other negative votes, except that Cancel jumps straight to state 24, and a failed
 * job shows a Database Error toast in state 23 before state 18 hides the dialog and reloads.
 */
public static class ResumableSub_addNegTransponder extends BA.ResumableSub {
public ResumableSub_addNegTransponder(lishi.assistand.tony.stewardgmail.com.vehicleonly parent,String _transid) {
this.parent = parent;
this._transid = _transid;
}
lishi.assistand.tony.stewardgmail.com.vehicleonly parent;
int _result = 0;
String _transid;
boolean _connected = false;
httpjob _jo = null;
anywheresoftware.b4a.objects.collections.JSONParser _jp = null;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

/////Sends negative feedback for a transponder entry once a connection is confirmed, then reloads the transponder data

    while (true) {
        switch (state) {
            case -1:
return;
case 0:
this.state = 1;
;
if (true) break;

case 1:
this.state = 28;
if (parent.mostCurrent._starter._usersname.length()<2) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 28;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("It appears you haven't registered LARA? You can not leave feedback or earn loyalty points"),anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 5:
this.state = 6;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", vehicleonly.processBA, this, vehicleonly._checkconnected());
this.state = 29;
return;
case 29:
this.state = 6;
_connected = (Boolean) result[0];
;
if (true) break;

case 6:
this.state = 27;
if (_connected) { 
this.state = 8;
}else {
this.state = 26;
}if (true) break;

case 8:
this.state = 9;
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("This information did not work for me"),BA.ObjectToCharSequence("FAILED!"),"Failed","Cancel","",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))),vehicleonly.processBA,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", vehicleonly.processBA, this, null);
this.state = 30;
return;
case 30:
this.state = 9;
_result = (int) result[0];
;
if (true) break;

case 9:
this.state = 24;
// Cancel ends the sub without posting.
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 11;
}else {
this.state = 24;
}if (true) break;

case 11:
this.state = 12;
if (true) break;

case 12:
this.state = 21;
if (vehicleonly.mostCurrent._main._oktopost) { 
this.state = 14;
}else {
this.state = 20;
}if (true) break;

case 14:
this.state = 15;
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(vehicleonly.mostCurrent.activityBA,BA.ObjectToCharSequence("Please wait"),anywheresoftware.b4a.keywords.Common.False);
_jo = new httpjob();
_jo._initialize(vehicleonly.processBA,"",vehicleonly.getObject());
// Action negTransFeedback, Record the transponder feedback id, Mail the user name.
_jo._download2("https://www.feedback-server.example/getRemoteInfo.php",new String[]{"Action","negTransFeedback","Record",_transid,"Mail",parent.mostCurrent._starter._usersname});
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", vehicleonly.processBA, this, _jo);
this.state = 31;
return;
case 31:
this.state = 15;
_jo = (httpjob) result[0];
;
if (true) break;

case 15:
this.state = 18;
// On failure the reply is not parsed; state 23 shows the error, then state 18 hides the dialog and
// reloads.
if (_jo._success) { 
this.state = 17;
}else {
this.state = 23;
}if (true) break;

case 17:
this.state = 18;
_jp = new anywheresoftware.b4a.objects.collections.JSONParser();
_jp.Initialize(_jo._getstring());
anywheresoftware.b4a.keywords.Common.LogImpl("010878995",BA.ObjectToString(_jp.NextValue()),0);
if (true) break;

case 18:
this.state = 21;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
_jo._release();
// Reloads the transponder tab after a success and after the error toast alike.
vehicleonly._loadtransponder();
if (true) break;

case 20:
this.state = 21;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Please enter your User Name and Password in settings to provide feedback."),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.StartActivity(vehicleonly.processBA,vehicleonly.mostCurrent._settingsact.getObject());
 if (true) break;

case 21:
this.state = 24;
;
 if (true) break;

case 23:
this.state = 18;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Database Error, Feedback Failed"),anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 24:
this.state = 27;
;
 if (true) break;

case 26:
this.state = 27;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("No Internet try again"),anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 27:
this.state = 28;
;
 if (true) break;

case 28:
this.state = -1;
;
if (true) break;
            }
        }
    }
} 

public static void  _addposinfo(String _infoid) throws Exception{
ResumableSub_addPosInfo rsub = new ResumableSub_addPosInfo(null,_infoid);
rsub.resume(processBA, null);
}
/**
 * Positive vote for an info feedback entry: after the registration check it asks at once, with no
 * connectivity check, and on Correct posts Action posInfoFeedback with _infoid and reloads the
 * info tab.
 */
public static class ResumableSub_addPosInfo extends BA.ResumableSub {
public ResumableSub_addPosInfo(lishi.assistand.tony.stewardgmail.com.vehicleonly parent,String _infoid) {
this.parent = parent;
this._infoid = _infoid;
}
lishi.assistand.tony.stewardgmail.com.vehicleonly parent;
int _result = 0;
String _infoid;
httpjob _jo = null;
anywheresoftware.b4a.objects.collections.JSONParser _jp = null;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

/////Sends positive feedback for an info entry and then reloads the info data

    while (true) {
        switch (state) {
            case -1:
return;
case 0:
this.state = 1;
;
if (true) break;

case 1:
this.state = 20;
if (parent.mostCurrent._starter._usersname.length()<2) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 20;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("It appears you haven't registered LARA? You can not leave feedback or earn loyalty points"),anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 5:
this.state = 6;
// Correct is the positive button; any other answer leaves through state 19 without a request.
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("This information helped me"),BA.ObjectToCharSequence("CORRECT!"),"Correct","Cancel","",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))),vehicleonly.processBA,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", vehicleonly.processBA, this, null);
this.state = 21;
return;
case 21:
this.state = 6;
_result = (int) result[0];
;
if (true) break;

case 6:
this.state = 19;
// There is no else branch: a non-positive answer keeps state 19 and the sub ends.
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 8;
}if (true) break;

case 8:
this.state = 9;
if (true) break;

case 9:
this.state = 18;
if (vehicleonly.mostCurrent._main._oktopost) { 
this.state = 11;
}else {
this.state = 17;
}if (true) break;

case 11:
this.state = 12;
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(vehicleonly.mostCurrent.activityBA,BA.ObjectToCharSequence("Please wait"),anywheresoftware.b4a.keywords.Common.False);
_jo = new httpjob();
_jo._initialize(vehicleonly.processBA,"",vehicleonly.getObject());
// Record is the tapped entry id and Mail the user name.
_jo._download2("https://www.feedback-server.example/getRemoteInfo.php",new String[]{"Action","posInfoFeedback","Record",_infoid,"Mail",parent.mostCurrent._starter._usersname});
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", vehicleonly.processBA, this, _jo);
this.state = 22;
return;
case 22:
this.state = 12;
_jo = (httpjob) result[0];
;
if (true) break;

case 12:
this.state = 15;
// A failed job only skips the logging; state 15 still hides the dialog, releases the job and
// reloads.
if (_jo._success) { 
this.state = 14;
}if (true) break;

case 14:
this.state = 15;
_jp = new anywheresoftware.b4a.objects.collections.JSONParser();
_jp.Initialize(_jo._getstring());
anywheresoftware.b4a.keywords.Common.LogImpl("010551313",BA.ObjectToString(_jp.NextValue()),0);
if (true) break;

case 15:
this.state = 18;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
_jo._release();
vehicleonly._loadinfo();
if (true) break;

case 17:
this.state = 18;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Please enter your User Name and Password in settings to provide feedback."),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.StartActivity(vehicleonly.processBA,vehicleonly.mostCurrent._settingsact.getObject());
 if (true) break;

case 18:
this.state = 19;
;
 if (true) break;

case 19:
this.state = 20;
;
 if (true) break;

case 20:
this.state = -1;
;
if (true) break;
            }
        }
    }
} 

public static void  _addposobd(String _obdid) throws Exception{
ResumableSub_addPosOBD rsub = new ResumableSub_addPosOBD(null,_obdid);
rsub.resume(processBA, null);
}
/**
 * Positive vote for an OBD feedback entry; same states as addPosInfo, posting Action
 * posOBDFeedback with _obdid and reloading the OBD tab.
 */
public static class ResumableSub_addPosOBD extends BA.ResumableSub {
public ResumableSub_addPosOBD(lishi.assistand.tony.stewardgmail.com.vehicleonly parent,String _obdid) {
this.parent = parent;
this._obdid = _obdid;
}
lishi.assistand.tony.stewardgmail.com.vehicleonly parent;
int _result = 0;
String _obdid;
httpjob _jo = null;
anywheresoftware.b4a.objects.collections.JSONParser _jp = null;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

/////Sends positive feedback for an OBD entry and then reloads the OBD data

    while (true) {
        switch (state) {
            case -1:
return;
case 0:
this.state = 1;
;
if (true) break;

case 1:
this.state = 20;
if (parent.mostCurrent._starter._usersname.length()<2) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 20;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("It appears you haven't registered LARA? You can not leave feedback or earn loyalty points"),anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 5:
this.state = 6;
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("This information helped me"),BA.ObjectToCharSequence("CORRECT!"),"Correct","Cancel","",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))),vehicleonly.processBA,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", vehicleonly.processBA, this, null);
this.state = 21;
return;
case 21:
this.state = 6;
_result = (int) result[0];
;
if (true) break;

case 6:
this.state = 19;
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 8;
}if (true) break;

case 8:
this.state = 9;
if (true) break;

case 9:
this.state = 18;
if (vehicleonly.mostCurrent._main._oktopost) { 
this.state = 11;
}else {
this.state = 17;
}if (true) break;

case 11:
this.state = 12;
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(vehicleonly.mostCurrent.activityBA,BA.ObjectToCharSequence("Please wait"),anywheresoftware.b4a.keywords.Common.False);
_jo = new httpjob();
_jo._initialize(vehicleonly.processBA,"",vehicleonly.getObject());
// No connectivity check precedes this request, so a missing connection shows up only as a failed
// job.
_jo._download2("https://www.feedback-server.example/getRemoteInfo.php",new String[]{"Action","posOBDFeedback","Record",_obdid,"Mail",parent.mostCurrent._starter._usersname});
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", vehicleonly.processBA, this, _jo);
this.state = 22;
return;
case 22:
this.state = 12;
_jo = (httpjob) result[0];
;
if (true) break;

case 12:
this.state = 15;
if (_jo._success) { 
this.state = 14;
}if (true) break;

case 14:
this.state = 15;
_jp = new anywheresoftware.b4a.objects.collections.JSONParser();
_jp.Initialize(_jo._getstring());
anywheresoftware.b4a.keywords.Common.LogImpl("010616849",BA.ObjectToString(_jp.NextValue()),0);
if (true) break;

case 15:
this.state = 18;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
_jo._release();
// Reloaded after success or failure alike.
vehicleonly._loadobd();
if (true) break;

case 17:
this.state = 18;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Please enter your User Name and Password in settings to provide feedback."),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.StartActivity(vehicleonly.processBA,vehicleonly.mostCurrent._settingsact.getObject());
 if (true) break;

case 18:
this.state = 19;
;
 if (true) break;

case 19:
this.state = 20;
;
 if (true) break;

case 20:
this.state = -1;
;
if (true) break;
            }
        }
    }
} 

public static void  _addposparts(String _partsid) throws Exception{
ResumableSub_addPosParts rsub = new ResumableSub_addPosParts(null,_partsid);
rsub.resume(processBA, null);
}
	// Posts positive feedback for a parts record.
	public static class ResumableSub_addPosParts extends BA.ResumableSub {
		/**
		 * These fields carry values between resumptions: _connected from state 29, _result from 30
		 * and _jo from 31.
		 */
		boolean _connected = false;
		int _result = 0;
		httpjob _jo = null;
		JSONParser _jp = null;
		vehicleonly parent;
		String _partsid;

		public ResumableSub_addPosParts(vehicleonly parent, String partsId) {
			this.parent = parent;
			_partsid = partsId;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			// In this form continue runs the next state at once, while break leaves the switch and
			// the return below either suspends the sub at a wait or ends it at state -1.
			while (true) {
				switch (state) {
					case -1:
						break;
					case 0:
						state = 1;
						continue;
					case 1:
						state = 28;
						// Unregistered users, with a name shorter than 2 characters, get the toast
						// and the sub ends at state 28.
						if (starter._usersname.length() < 2) {
							state = 3;
							continue;
						}
						state = 5;
						continue;
					case 3:
						state = 28;
						Common.ToastMessageShow(BA.ObjectToCharSequence("It appears you haven't registered LARA? You can not leave feedback or earn loyalty points"),
								true);
						continue;
					case 5:
						state = 6;
						// Unlike addPosInfo this vote checks connectivity first; the answer
						// arrives in state 29.
						Common.WaitFor("complete", vehicleonly.processBA, this, vehicleonly._checkconnected());
						state = 29;
						break;
					case 6:
						state = 27;
						if (_connected) {
							state = 8;
							continue;
						}
						state = 26;
						continue;
					case 8:
						state = 9;
						// Agree, with Worked as the positive button; state 30 reads the pressed
						// button as an Integer.
						Common.Msgbox2Async(BA.ObjectToCharSequence("Agree"), BA.ObjectToCharSequence("CORRECT!"),
								"Worked", "Cancel", "",
								(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
										(Bitmap) Common.Null), vehicleonly.processBA, false);
						Common.WaitFor("msgbox_result", vehicleonly.processBA, this, null);
						state = 30;
						break;
					case 9:
						state = 24;
						// Cancel goes through states 23, 24, 27 and 28 and ends without posting.
						if (_result == DialogResponse.POSITIVE) {
							state = 11;
							continue;
						}
						state = 23;
						continue;
					case 11:
						state = 12;
						continue;
					case 12:
						state = 21;
						if (main._oktopost) {
							state = 14;
							continue;
						}
						state = 20;
						continue;
					case 14:
						{
							state = 15;
							Common.ProgressDialogShow2(vehicleonly.mostCurrent.activityBA,
									BA.ObjectToCharSequence("Please wait"), false);
							_jo = new httpjob();
							_jo._initialize(vehicleonly.processBA, "", vehicleonly.getObject());
							// Action posPartsFeedback with the tapped parts entry id; Mail is the
							// user name.
							_jo._download2("https://www.remote-info.example/getRemoteInfo.php", new String[]{"Action", "posPartsFeedback", "Record", _partsid, "Mail", starter._usersname});
							Common.WaitFor("jobdone", vehicleonly.processBA, this, _jo);
							state = 31;
							break;
						}
					case 15:
						state = 18;
						// No else: a failed job goes straight to state 18, skipping only the
						// parsing.
						if (_jo._success) {
							state = 17;
						}
						continue;
					case 17:
						state = 18;
						_jp = new JSONParser();
						_jp.Initialize(_jo._getstring());
						Common.LogImpl("011075603", BA.ObjectToString(_jp.NextValue()), 0);
						continue;
					case 18:
						state = 21;
						Common.ProgressDialogHide();
						_jo._release();
						// Reloads the parts page so its vote counts are fresh.
						vehicleonly._loadparts();
						continue;
					case 20:
						state = 21;
						Common.ToastMessageShow(BA.ObjectToCharSequence("Please enter your User Name and Password in settings to provide feedback."),
								true);
						Common.StartActivity(vehicleonly.processBA, settingsact.getObject());
						continue;
					case 21:
						state = 24;
						continue;
					case 23:
						state = 24;
						continue;
					case 24:
						state = 27;
						continue;
					case 26:
						state = 27;
						Common.ToastMessageShow(BA.ObjectToCharSequence("No Internet try again"), true);
						continue;
					case 27:
						state = 28;
						continue;
					case 28:
						state = -1;
						continue;
					case 29:
						state = 6;
						_connected = (Boolean) result[0];
						continue;
					case 30:
						state = 9;
						_result = (Integer) result[0];
						continue;
					case 31:
						state = 15;
						_jo = (httpjob) result[0];
						continue;
					default:
						continue;
				}
				return;
			}
		}
	}

public static void  _addposremote(String _remotesid) throws Exception{
ResumableSub_addPosRemote rsub = new ResumableSub_addPosRemote(null,_remotesid);
rsub.resume(processBA, null);
}
	// Posts positive feedback for a remote record.
	public static class ResumableSub_addPosRemote extends BA.ResumableSub {
		boolean _connected = false;
		int _result = 0;
		httpjob _jo = null;
		JSONParser _jp = null;
		vehicleonly parent;
		String _remotesid;

		/**
		 * Same flow as addPosParts, posting action posFeedback with the remote record id.
		 */
		public ResumableSub_addPosRemote(vehicleonly parent, String remotesId) {
			this.parent = parent;
			_remotesid = remotesId;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						break;
					case 0:
						state = 1;
						continue;
					case 1:
						state = 28;
						if (starter._usersname.length() < 2) {
							state = 3;
							continue;
						}
						state = 5;
						continue;
					case 3:
						state = 28;
						Common.ToastMessageShow(BA.ObjectToCharSequence("It appears you haven't registered LARA? You can not leave feedback or earn loyalty points"),
								true);
						continue;
					case 5:
						state = 6;
						// Connectivity first, then the Worked or Cancel dialog about the remote
						// and software combination.
						Common.WaitFor("complete", vehicleonly.processBA, this, vehicleonly._checkconnected());
						state = 29;
						break;
					case 6:
						state = 27;
						if (_connected) {
							state = 8;
							continue;
						}
						state = 26;
						continue;
					case 8:
						state = 9;
						Common.Msgbox2Async(BA.ObjectToCharSequence("This combination of Remote and/or Software WORKED for me"),
								BA.ObjectToCharSequence("CORRECT!"), "Worked", "Cancel", "",
								(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
										(Bitmap) Common.Null), vehicleonly.processBA, false);
						Common.WaitFor("msgbox_result", vehicleonly.processBA, this, null);
						state = 30;
						break;
					case 9:
						state = 24;
						if (_result == DialogResponse.POSITIVE) {
							state = 11;
							continue;
						}
						state = 23;
						continue;
					case 11:
						state = 12;
						continue;
					case 12:
						state = 21;
						if (main._oktopost) {
							state = 14;
							continue;
						}
						state = 20;
						continue;
					case 14:
						{
							state = 15;
							Common.ProgressDialogShow2(vehicleonly.mostCurrent.activityBA,
									BA.ObjectToCharSequence("Please wait"), false);
							_jo = new httpjob();
							_jo._initialize(vehicleonly.processBA, "", vehicleonly.getObject());
							// Action posFeedback with the remote feedback id taken from the tapped
							// link.
							_jo._download2("https://www.remote-info.example/getRemoteInfo.php", new String[]{"Action", "posFeedback", "Record", _remotesid, "Mail", starter._usersname});
							Common.WaitFor("jobdone", vehicleonly.processBA, this, _jo);
							state = 31;
							break;
						}
					case 15:
						state = 18;
						if (_jo._success) {
							state = 17;
						}
						continue;
					case 17:
						state = 18;
						_jp = new JSONParser();
						_jp.Initialize(_jo._getstring());
						Common.LogImpl("010944531", BA.ObjectToString(_jp.NextValue()), 0);
						continue;
					case 18:
						state = 21;
						Common.ProgressDialogHide();
						_jo._release();
						// Rebuilds the remote page after any outcome of the job.
						vehicleonly._loadremote();
						continue;
					case 20:
						state = 21;
						Common.ToastMessageShow(BA.ObjectToCharSequence("Please enter your User Name and Password in settings to provide feedback."),
								true);
						Common.StartActivity(vehicleonly.processBA, settingsact.getObject());
						continue;
					case 21:
						state = 24;
						continue;
					// Cancel path: no request is made and the sub runs out through states 24, 27
					// and 28.
					case 23:
						state = 24;
						continue;
					case 24:
						state = 27;
						continue;
					case 26:
						state = 27;
						Common.ToastMessageShow(BA.ObjectToCharSequence("No Internet try again"), true);
						continue;
					case 27:
						state = 28;
						continue;
					case 28:
						state = -1;
						continue;
					case 29:
						state = 6;
						_connected = (Boolean) result[0];
						continue;
					case 30:
						state = 9;
						_result = (Integer) result[0];
						continue;
					case 31:
						state = 15;
						_jo = (httpjob) result[0];
						continue;
					default:
						continue;
				}
				return;
			}
		}
	}

public static void  _addpostransponder(String _transid) throws Exception{
ResumableSub_addPosTransponder rsub = new ResumableSub_addPosTransponder(null,_transid);
rsub.resume(processBA, null);
}
	// Posts positive feedback for a transponder record.
	public static class ResumableSub_addPosTransponder extends BA.ResumableSub {
		boolean _connected = false;
		int _result = 0;
		httpjob _jo = null;
		JSONParser _jp = null;
		vehicleonly parent;
		String _transid;

		public ResumableSub_addPosTransponder(vehicleonly parent, String transId) {
			this.parent = parent;
			_transid = transId;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						break;
					case 0:
						state = 1;
						continue;
					case 1:
						state = 28;
						if (starter._usersname.length() < 2) {
							state = 3;
							continue;
						}
						state = 5;
						continue;
					case 3:
						state = 28;
						Common.ToastMessageShow(BA.ObjectToCharSequence("It appears you haven't registered LARA? You can not leave feedback or earn loyalty points"),
								true);
						continue;
					case 5:
						state = 6;
						// Connectivity is checked before the dialog; without it the No Internet
						// toast of state 26 is shown.
						Common.WaitFor("complete", vehicleonly.processBA, this, vehicleonly._checkconnected());
						state = 29;
						break;
					case 6:
						state = 27;
						if (_connected) {
							state = 8;
							continue;
						}
						state = 26;
						continue;
					case 8:
						state = 9;
						// Worked is the positive button; the answer arrives in state 30.
						Common.Msgbox2Async(BA.ObjectToCharSequence("This information helped me"),
								BA.ObjectToCharSequence("CORRECT!"), "Worked", "Cancel", "",
								(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
										(Bitmap) Common.Null), vehicleonly.processBA, false);
						Common.WaitFor("msgbox_result", vehicleonly.processBA, this, null);
						state = 30;
						break;
					case 9:
						state = 24;
						// Any answer other than "Worked" ends the sub without posting.
						if (_result == DialogResponse.POSITIVE) {
							state = 11;
							continue;
						}
						state = 24;
						continue;
					case 11:
						state = 12;
						continue;
					case 12:
						state = 21;
						if (main._oktopost) {
							state = 14;
							continue;
						}
						state = 20;
						continue;
					case 14:
						{
							state = 15;
							Common.ProgressDialogShow2(vehicleonly.mostCurrent.activityBA,
									BA.ObjectToCharSequence("Please wait"), false);
							_jo = new httpjob();
							_jo._initialize(vehicleonly.processBA, "", vehicleonly.getObject());
							// Arguments go as name/value pairs: Action, Record and Mail.
							_jo._download2("https://www.remote-info.example/getRemoteInfo.php", new String[]{"Action", "posTransFeedback", "Record", _transid, "Mail", starter._usersname});
							Common.WaitFor("jobdone", vehicleonly.processBA, this, _jo);
							state = 31;
							break;
						}
					case 15:
						state = 18;
						// Success and failure both pass through case 18, so the progress dialog is
						// hidden and the list reloaded either way; a failure shows its error first.
						if (_jo._success) {
							state = 17;
							continue;
						}
						state = 23;
						continue;
					case 17:
						state = 18;
						_jp = new JSONParser();
						_jp.Initialize(_jo._getstring());
						// Unlike the other positive votes nothing from the reply is logged; it is
						// only parsed.
						continue;
					case 18:
						state = 21;
						Common.ProgressDialogHide();
						_jo._release();
						// The transponder page is reloaded after a success and after the error
						// toast of state 23.
						vehicleonly._loadtransponder();
						continue;
					case 20:
						state = 21;
						Common.ToastMessageShow(BA.ObjectToCharSequence("Please enter your User Name and Password in settings to provide feedback."),
								true);
						Common.StartActivity(vehicleonly.processBA, settingsact.getObject());
						continue;
					case 21:
						state = 24;
						continue;
					case 23:
						state = 18;
						// A failed post shows this toast.
						Common.ToastMessageShow(BA.ObjectToCharSequence("Database Error, Feedback Failed"), true);
						continue;
					case 24:
						state = 27;
						continue;
					case 26:
						state = 27;
						Common.ToastMessageShow(BA.ObjectToCharSequence("No Internet try again"), true);
						continue;
					case 27:
						state = 28;
						continue;
					case 28:
						state = -1;
						continue;
					case 29:
						state = 6;
						_connected = (Boolean) result[0];
						continue;
					case 30:
						state = 9;
						_result = (Integer) result[0];
						continue;
					case 31:
						state = 15;
						_jo = (httpjob) result[0];
						continue;
					default:
						continue;
				}
				return;
			}
		}
	}

/**
 * Opens the Parts feedback panel as the OBD tab's Leave Feedback does, with the same online-data
 * gate; the Parts post shows this button again when it closes the panel.
 */
public static String  _btnpartsfeedback_click() throws Exception{
// UseOLData is the user's approval of internet data use; without it only a toast is shown and no
// panel opens.
if (mostCurrent._starter._manager.GetBoolean("UseOLData")) { 
mostCurrent._btncart.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnaddimage.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._feedbackpnlparts.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnpartsfeedback.setVisible(anywheresoftware.b4a.keywords.Common.False);
// The text box is emptied and focused for a new entry.
mostCurrent._feedbacktxtparts.setText((Object)(""));
mostCurrent._feedbacktxtparts.RequestFocus();
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Go to Lara Settings to approve Internet data useage"),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}

/**
 * Prints the page of the tab in view: its web view goes to the printer as one job named after the
 * vehicle, and the printer raises print_finish when the job is done.
 */
public static String  _btnprint_click() throws Exception{
anywheresoftware.b4a.objects.WebViewWrapper _wv = null;
_wv = new anywheresoftware.b4a.objects.WebViewWrapper();
// switchObjectToInt returns the position of the current page among 0 to 4, or -1 otherwise; page 5
// is the notes tab and lands in default.
switch (BA.switchObjectToInt(mostCurrent._tabstrip1.getCurrentPage(),(int) (0),(int) (1),(int) (2),(int) (3),(int) (4))) {
case 0: {
_wv = mostCurrent._webvehnote;
 break; }
case 1: {
_wv = mostCurrent._webtransponder;
 break; }
case 2: {
_wv = mostCurrent._webremote;
 break; }
case 3: {
_wv = mostCurrent._weblocks;
 break; }
case 4: {
_wv = mostCurrent._webobd;
 break; }
default: {
// The notes tab prints the editor, which is a web view too.
_wv = (anywheresoftware.b4a.objects.WebViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.WebViewWrapper(), (android.webkit.WebView)(mostCurrent._riched.getObject()));
 break; }
}
;
// The job name is "<make> - <vehicle>"; completion is reported through _print_finish.
mostCurrent._printer.PrintWebView(mostCurrent._starter._currentmake+" - "+mostCurrent._starter._currentvehicle,(android.webkit.WebView)(_wv.getObject()));
return "";
}
/**
 * Starts the ping sub and returns it wrapped; callers wait for its complete event and read the
 * Boolean from result[0].
 */
public static anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _checkconnected() throws Exception{
ResumableSub_CheckConnected rsub = new ResumableSub_CheckConnected(null);
rsub.resume(processBA, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
	// Pings a fixed host once and returns true when it answered.
	public static class ResumableSub_CheckConnected extends BA.ResumableSub {
		Phone _p = null;
		boolean _success = false;
		int _exitvalue = 0;
		String _stdout = "";
		String _stderr = "";
		vehicleonly parent;

		public ResumableSub_CheckConnected(vehicleonly parent) {
			this.parent = parent;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			// Same continue and break scheme as the other subs; after a ReturnFromResumableSub the
			// break ends this run and nothing resumes the sub, so states 6 and -1 are not reached
			// then.
			while (true) {
				switch (state) {
					case -1:
						Common.ReturnFromResumableSub(this, null);
						break;
					case 0:
						state = 1;
						_p = new Phone();
						// One ping packet runs as an asynchronous shell command; state 7 receives
						// whether it ran, its exit value, its stdout and its stderr.
						Common.WaitFor("complete", vehicleonly.processBA, this,
								Phone.ShellAsync(vehicleonly.processBA, "ping",
										new String[]{"-c", "1", "203.0.113.1"}));
						state = 7;
						break;
					case 1:
						state = 6;
						// Online needs a ping that ran and exited 0; any stderr text, or the
						// unreachable message on stdout, also counts as offline.
						if (_success && _exitvalue == 0 && _stderr.equals("") && !_stdout.contains("Destination Host Unreachable")) {
							state = 3;
							continue;
						}
						state = 5;
						continue;
					case 3:
						state = 6;
						// Raises complete with true for the waiting caller.
						Common.ReturnFromResumableSub(this, true);
						break;
					case 5:
						state = 6;
						Common.ReturnFromResumableSub(this, false);
						break;
					case 6:
						state = -1;
						continue;
					case 7:
						// shell command finished
						state = 1;
						_success = (Boolean) result[0];
						_exitvalue = (Integer) result[1];
						_stdout = (String) result[2];
						_stderr = (String) result[3];
						continue;
					default:
						continue;
				}
				return;
			}
		}
	}

/**
 * A tap on any cell picks that row's chip; the transponder feedback reads its LID from column 0.
 */
public static String  _chiptable_cellclick(int _col,int _row) throws Exception{
_selectedchip = _row;
return "";
}
/**
 * Builds the side menu: DTC (7), the transponder tool for the make (9), the transponder chart
 * (10), then one row per tool of the Tool table. A tool row's value is its index in _menuitems,
 * whose text is "<type> <tool id>", so the values up to 11 are kept free for the fixed rows.
 */
public static String  _createmenu() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _curs = null;
int _i = 0;
// Both lists are cleared first, since this runs on every resume and every item click and would
// otherwise repeat rows.
mostCurrent._lvlmenu.Clear();
mostCurrent._menuitems.Clear();
{
// Adds 12 empty placeholders, indexes 0 to 11, so the first tool takes index 12 and tool values
// never collide with the fixed values 7, 9 and 10.
final int step1 = 1;
final int limit1 = (int) (11);
for (_i = (int) (0) ; (step1 > 0 && _i <= limit1) || (step1 < 0 && _i >= limit1); _i = ((int)(0 + _i + step1))) {
mostCurrent._menuitems.Add((Object)(""));
 }
};
// Each row carries its value as the return value passed to _lvlmenu_itemclick.
mostCurrent._lvlmenu.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence("DTC"),BA.ObjectToCharSequence("Diag Trouble Codes"),mostCurrent._dtcicon.getObject(),(Object)(7));
mostCurrent._lvlmenu.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence("Transponder Tool"),BA.ObjectToCharSequence(mostCurrent._starter._currentmake),mostCurrent._calcicon.getObject(),(Object)(9));
mostCurrent._lvlmenu.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence("Transponder Chart"),BA.ObjectToCharSequence("Chip Conversion Chart"),mostCurrent._transpondericon.getObject(),(Object)(10));
_curs = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_curs.setObject((android.database.Cursor)(mostCurrent._main._sql1.ExecQuery("SELECT * FROM Tool ORDER BY ToolID")));
{
final int step2 = 1;
final int limit2 = (int) (_curs.getRowCount()-1);
for (_i = (int) (0) ; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2))) {
_curs.setPosition(_i);
// The stored text is "<ToolType> <ToolID>", for example "3 AB12", which _lvlmenu_itemclick splits
// back into type and id.
mostCurrent._menuitems.Add((Object)(_curs.GetString("ToolType")+" "+_curs.GetString("ToolID")));
// The row shows the tool id and carries the index just added, so the first tool row's value is 12.
mostCurrent._lvlmenu.AddTwoLines2(BA.ObjectToCharSequence(_curs.GetString("ToolID")),BA.ObjectToCharSequence("Tool"),(Object)(mostCurrent._menuitems.getSize()-1));
 }
};
_curs.Close();
// The list joins the sliding menu the first time the menu is built.
if (mostCurrent._lvlmenu.getObject().getParent() == null) { 
// Sized to the screen width less 100 dip, the same as the menu's behind offset, and to the full
// screen height.
mostCurrent._larasm.getMenu().AddView((android.view.View)(mostCurrent._lvlmenu.getObject()),(int) (0),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100))),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
 };
return "";
}
/**
 * Saves the notes editor to <VehicleID>.txt when it was changed since the last save.
 */
public static String  _ettoolsave() throws Exception{
if (_changed) { 
// The file is <VehicleID>.txt in the database directory, with VehicleID taken from _tempid, the
// same name activity_create reads back.
anywheresoftware.b4a.keywords.Common.File.WriteString(mostCurrent._main._dbfiledir,_tempid+".txt",mostCurrent._riched.getHtml());
_changed = anywheresoftware.b4a.keywords.Common.False;
 };
return "";
}
public static void  _feedbackbtnobd_click() throws Exception{
ResumableSub_feedbackBtnOBD_Click rsub = new ResumableSub_feedbackBtnOBD_Click(null);
rsub.resume(processBA, null);
}
/**
 * Posts the OBD feedback typed in the panel, with the user's name plain or wrapped depending on
 * the checkbox, as Action addOBDFeedback. On success it closes the panel and marks points active;
 * on no connection or a failed job it offers a retry that starts a new run of this sub.
 */
public static class ResumableSub_feedbackBtnOBD_Click extends BA.ResumableSub {
public ResumableSub_feedbackBtnOBD_Click(lishi.assistand.tony.stewardgmail.com.vehicleonly parent) {
this.parent = parent;
}
lishi.assistand.tony.stewardgmail.com.vehicleonly parent;
String _text = "";
boolean _success = false;
boolean _connected = false;
httpjob _jo = null;
anywheresoftware.b4a.objects.collections.JSONParser _jp = null;
int _result = 0;

// Each Wait For suspends the sub; the result arrives in a later call through the resume states.
@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_success = false;
if (true) break;

case 1:
this.state = 32;
// Unregistered users are stopped before the button is disabled, so it stays enabled for them.
if (parent.mostCurrent._starter._usersname.length()<2) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 32;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("It appears you haven't registered LARA? You can not leave feedback or earn loyalty points"),anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 5:
this.state = 6;
// The button stays disabled from before the connectivity check until state 21, which every path
// after the check reaches, so a second tap cannot start a parallel post.
parent.mostCurrent._feedbackbtnobd.setEnabled(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _checkconnected());
this.state = 33;
return;
case 33:
this.state = 6;
_connected = (Boolean) result[0];
if (true) break;

case 6:
this.state = 21;
if (_connected) { 
this.state = 8;
}else {
this.state = 20;
}if (true) break;

case 8:
this.state = 9;
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Please Wait..."),anywheresoftware.b4a.keywords.Common.False);
// The text is built apart from the text box, so a retry builds it again from what was typed. As in
// the info feedback, the typed text and the name are escaped.
_text = ResumableSub_InfoFBDone_Click._htmltext(parent.mostCurrent._feedbacktxtobd.getText())+"<br>";
 if (true) break;

case 9:
this.state = 14;
// Unticked appends the escaped name; ticked wraps it in {` and `}. For example typed text "Dash"
// and "left" on two lines by bob, unticked, becomes "Dash<br>left<br>bob" after the newline
// replacement below.
if (parent.mostCurrent._cbuserobd.getChecked()==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 11;
}else {
this.state = 13;
}if (true) break;

case 11:
this.state = 14;
_text = _text+ResumableSub_InfoFBDone_Click._htmltext(parent.mostCurrent._starter._usersname);
 if (true) break;

case 13:
this.state = 14;
_text = _text+"{`"+ResumableSub_InfoFBDone_Click._htmltext(parent.mostCurrent._starter._usersname)+"`}";
 if (true) break;

case 14:
this.state = 15;
_text = _text.replace("\n","<br>");
_jo = new httpjob();
_jo._initialize(processBA,"",lishi.assistand.tony.stewardgmail.com.vehicleonly.getObject());
// VehicleID comes from the shared vehicles cursor; Positive is _fb_positive and Negitive a fixed
// 0.
_jo._download2("https://www.feedback-host.example/getRemoteInfo.php",new String[]{"Action","addOBDFeedback","VehicleID",parent.mostCurrent._starter._cursvehicles.GetString("VehicleID"),"Positive",BA.NumberToString(_fb_positive),"Negitive",BA.NumberToString((int) (0)),"Feedback",_text,"Mail",parent.mostCurrent._starter._usersname});
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, _jo);
this.state = 34;
return;
case 34:
this.state = 15;
_jo = (httpjob) result[0];
if (true) break;

case 15:
this.state = 18;
// No else: a failed job leaves _success false and the panel open, so the retry prompt follows.
if (_jo._success) { 
this.state = 17;
}if (true) break;

case 17:
this.state = 18;
_jp = new anywheresoftware.b4a.objects.collections.JSONParser();
_jp.Initialize(_jo._getstring());
_success = anywheresoftware.b4a.keywords.Common.True;
parent.mostCurrent._feedbackpnlobd.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Points are marked active only after a successful post here.
parent.mostCurrent._main._pointsactive = anywheresoftware.b4a.keywords.Common.True;
parent.mostCurrent._btnaddimage.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._btncart.setVisible(anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 18:
this.state = 21;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
_jo._release();
// The OBD page is reloaded after the job either way.
_loadobd();
 if (true) break;

case 20:
this.state = 21;
_success = anywheresoftware.b4a.keywords.Common.False;
 if (true) break;

case 21:
this.state = 22;
parent.mostCurrent._feedbackbtnobd.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 22:
this.state = 31;
// The prompt appears after no connection or a failed job; a successful post skips it.
if (_success==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 24;
}if (true) break;

case 24:
this.state = 25;
// Yes is the positive button, the middle one is empty and No is the negative one.
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("Retry?"),BA.ObjectToCharSequence("No Internet"),"Yes","","No",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) anywheresoftware.b4a.keywords.Common.Null),processBA,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 35;
return;
case 35:
this.state = 25;
_result = (Integer) result[0];
if (true) break;

case 25:
this.state = 30;
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 27;
}else {
this.state = 29;
}if (true) break;

case 27:
this.state = 30;
// Yes starts a new run, which rebuilds the text from the unchanged text box; this run ends.
_feedbackbtnobd_click();
 if (true) break;

case 29:
this.state = 30;
// No closes the panel and shows _leaveobdfeedback and _btncart again without posting.
parent.mostCurrent._feedbackpnlobd.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._leaveobdfeedback.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._btnaddimage.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._btncart.setVisible(anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 30:
this.state = 31;
 if (true) break;

case 31:
this.state = 32;
 if (true) break;

case 32:
this.state = -1;
 if (true) break;
}
}
}
}

public static void  _feedbackbtnparts_click() throws Exception{
ResumableSub_feedbackBtnParts_Click rsub = new ResumableSub_feedbackBtnParts_Click(null);
rsub.resume(processBA, null);
}
/**
 * Same flow as the OBD feedback, posting Action addPartsFeedback with the parts text; a success
 * also shows _btnpartsfeedback and _weblocks again.
 */
public static class ResumableSub_feedbackBtnParts_Click extends BA.ResumableSub {
public ResumableSub_feedbackBtnParts_Click(lishi.assistand.tony.stewardgmail.com.vehicleonly parent) {
this.parent = parent;
}
lishi.assistand.tony.stewardgmail.com.vehicleonly parent;
String _text = "";
boolean _success = false;
boolean _connected = false;
httpjob _jo = null;
anywheresoftware.b4a.objects.collections.JSONParser _jp = null;
int _result = 0;

// Each Wait For suspends the sub; the result arrives in a later call through the resume states.
@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_success = false;
if (true) break;

case 1:
this.state = 32;
if (parent.mostCurrent._starter._usersname.length()<2) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 32;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("It appears you haven't registered LARA? You can not leave feedback or earn loyalty points"),anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 5:
this.state = 6;
// Disabled during the check and the post, enabled again in state 21.
parent.mostCurrent._feedbackbtnparts.setEnabled(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _checkconnected());
this.state = 33;
return;
case 33:
this.state = 6;
_connected = (Boolean) result[0];
if (true) break;

case 6:
this.state = 21;
if (_connected) { 
this.state = 8;
}else {
this.state = 20;
}if (true) break;

case 8:
this.state = 9;
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Please Wait..."),anywheresoftware.b4a.keywords.Common.False);
_text = ResumableSub_InfoFBDone_Click._htmltext(parent.mostCurrent._feedbacktxtparts.getText())+"<br>";
 if (true) break;

case 9:
this.state = 14;
if (parent.mostCurrent._cbuserparts.getChecked()==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 11;
}else {
this.state = 13;
}if (true) break;

case 11:
this.state = 14;
_text = _text+ResumableSub_InfoFBDone_Click._htmltext(parent.mostCurrent._starter._usersname);
 if (true) break;

case 13:
this.state = 14;
_text = _text+"{`"+ResumableSub_InfoFBDone_Click._htmltext(parent.mostCurrent._starter._usersname)+"`}";
 if (true) break;

case 14:
this.state = 15;
_text = _text.replace("\n","<br>");
_jo = new httpjob();
_jo._initialize(processBA,"",lishi.assistand.tony.stewardgmail.com.vehicleonly.getObject());
// VehicleID comes from the shared cursor, Positive from _fb_positive, and Negitive is fixed at 0.
_jo._download2("https://www.feedback-host.example/getRemoteInfo.php",new String[]{"Action","addPartsFeedback","VehicleID",parent.mostCurrent._starter._cursvehicles.GetString("VehicleID"),"Positive",BA.NumberToString(_fb_positive),"Negitive",BA.NumberToString((int) (0)),"Feedback",_text,"Mail",parent.mostCurrent._starter._usersname});
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, _jo);
this.state = 34;
return;
case 34:
this.state = 15;
_jo = (httpjob) result[0];
if (true) break;

case 15:
this.state = 18;
if (_jo._success) { 
this.state = 17;
}if (true) break;

case 17:
this.state = 18;
_jp = new anywheresoftware.b4a.objects.collections.JSONParser();
_jp.Initialize(_jo._getstring());
_success = anywheresoftware.b4a.keywords.Common.True;
parent.mostCurrent._feedbackpnlparts.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._btnpartsfeedback.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._weblocks.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._btncart.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._btnaddimage.setVisible(anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 18:
this.state = 21;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
_jo._release();
// Unlike the OBD post, points are marked active after every job, failed ones included.
parent.mostCurrent._main._pointsactive = anywheresoftware.b4a.keywords.Common.True;
_loadparts();
 if (true) break;

case 20:
this.state = 21;
_success = anywheresoftware.b4a.keywords.Common.False;
 if (true) break;

case 21:
this.state = 22;
parent.mostCurrent._feedbackbtnparts.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 22:
this.state = 31;
if (_success==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 24;
}if (true) break;

case 24:
this.state = 25;
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("Retry?"),BA.ObjectToCharSequence("No Internet"),"Yes","","No",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) anywheresoftware.b4a.keywords.Common.Null),processBA,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 35;
return;
case 35:
this.state = 25;
_result = (Integer) result[0];
if (true) break;

case 25:
this.state = 30;
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 27;
}else {
this.state = 29;
}if (true) break;

case 27:
this.state = 30;
// Yes starts a fresh run; No closes the panel in state 29.
_feedbackbtnparts_click();
 if (true) break;

case 29:
this.state = 30;
parent.mostCurrent._feedbackpnlparts.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._btnpartsfeedback.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._btncart.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._btnaddimage.setVisible(anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 30:
this.state = 31;
 if (true) break;

case 31:
this.state = 32;
 if (true) break;

case 32:
this.state = -1;
 if (true) break;
}
}
}
}

public static void  _feedbackbutton_click() throws Exception{
ResumableSub_feedbackButton_Click rsub = new ResumableSub_feedbackButton_Click(null);
rsub.resume(processBA, null);
}
/**
 * Posts remote feedback: a header with the date, the user's name, the chosen remote and the picked
 * key part, then the typed text, as Action addFeedback for _tempid. Nothing is sent when no
 * remote, typed text or software search text was given; otherwise success closes the panel, and no
 * connection or a failed job offers a retry.
 */
public static class ResumableSub_feedbackButton_Click extends BA.ResumableSub {
public ResumableSub_feedbackButton_Click(lishi.assistand.tony.stewardgmail.com.vehicleonly parent) {
this.parent = parent;
}
lishi.assistand.tony.stewardgmail.com.vehicleonly parent;
String _tempfeedback = "";
boolean _saverem = false;
boolean _success = false;
boolean _connected = false;
lishi.assistand.tony.stewardgmail.com.httpjob _jo = null;
anywheresoftware.b4a.objects.collections.JSONParser _jp = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_tempfeedback = "";
_saverem = false;
_success = false;
_success = false;
if (true) break;

case 1:
// unregistered users cannot leave feedback
this.state = 47;
if (parent.mostCurrent._starter._usersname.length()<2) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 47;
Common.ToastMessageShow(BA.ObjectToCharSequence("It appears you haven't registered LARA? You can not leave feedback or earn loyalty points"),true);
 if (true) break;

case 5:
this.state = 6;
// Disabled from before the check until state 36, which every later path passes.
parent.mostCurrent._feedbackbutton.setEnabled(false);
Common.WaitFor("complete", processBA, this, (Object)(_checkconnected()));
this.state = 48;
return;
case 48:
this.state = 6;
// No break here: control falls straight into case 6, the same state the loop would run next.
_connected = (Boolean) result[0];

case 6:
this.state = 36;
if (_connected) { 
this.state = 8;
}else {
this.state = 35;
}if (true) break;

case 8:
this.state = 9;
// _saverem becomes true when any of three inputs is present: a remote other than N/A, typed
// feedback text, or text in the software search field.
_saverem = false;
_jo = new lishi.assistand.tony.stewardgmail.com.httpjob();
if (true) break;

case 9:
this.state = 12;
// Index 0 is N/A, so only a real remote choice counts.
if (parent.mostCurrent._kdremotelist.getSelectedIndex()>0) { 
this.state = 11;
}if (true) break;

case 11:
this.state = 12;
_saverem = true;
 if (true) break;

case 12:
this.state = 15;
if (parent.mostCurrent._feedbacktext.getText().length()>0) { 
this.state = 14;
}if (true) break;

case 14:
this.state = 15;
_saverem = true;
 if (true) break;

case 15:
this.state = 16;
// The header starts with today's date in DateTime's current date format followed by " - ".
_tempfeedback = DateTime.Date(DateTime.getNow())+" - ";

case 16:
// the user's name is wrapped in markers when "Hide my user name" is ticked
this.state = 21;
if (parent.mostCurrent._cbuserremote.getChecked()==false) { 
this.state = 18;
}else {
this.state = 20;
}if (true) break;

case 18:
this.state = 21;
_tempfeedback = _tempfeedback+ResumableSub_InfoFBDone_Click._htmltext(parent.mostCurrent._starter._usersname);
 if (true) break;

case 20:
this.state = 21;
_tempfeedback = _tempfeedback+"{`"+ResumableSub_InfoFBDone_Click._htmltext(parent.mostCurrent._starter._usersname)+"`}";
 if (true) break;

case 21:
this.state = 22;
// The remote list's selection is added even when it is N/A; for example "<date> - bob<br><b>Remote
// used = </b>B Series 3 Button".
_tempfeedback = _tempfeedback+"<br><b>Remote used = </b>"+parent.mostCurrent._kdremotelist.getSelectedItem();
if (true) break;

case 22:
this.state = 25;
// Text in the search field adds the last tapped key row as {;id;}; with no row tapped _holdrem is
// empty and the marker is {;;}.
if (parent.mostCurrent._softwaretext.getText().length()>0) { 
this.state = 24;
}if (true) break;

case 24:
this.state = 25;
_tempfeedback = _tempfeedback+"{;"+_holdrem+";}";
_saverem = true;
 if (true) break;

case 25:
this.state = 26;
// Line breaks in the header become <br>; the typed text follows in case 28.
_tempfeedback = _tempfeedback.replace(Common.CRLF,"<br>");

case 26:
this.state = 33;
if (_saverem) { 
this.state = 28;
}else {
// Nothing to send is no failure, so no retry is offered; the panel closes as on the prompt's No.
_success = true;
}if (true) break;

case 28:
this.state = 29;
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Please Wait..."),false);
// The escaped text follows the header; the text field keeps what was typed, so a retry sends it once.
_tempfeedback = _tempfeedback+"<br>"+ResumableSub_InfoFBDone_Click._htmltext(parent.mostCurrent._feedbacktext.getText());
_jo._initialize(processBA,"",vehicleonly.getObject());
// VehicleID is _tempid, Positive is _fb_positive and Negitive the _feednegitive string set when
// the panel was opened.
_jo._download2("https://www.remote-service.example/getRemoteInfo.php",new String[]{"Action","addFeedback","VehicleID",parent._tempid,"Positive",BA.NumberToString(parent._fb_positive),"Negitive",parent._feednegitive,"Feedback",_tempfeedback,"Mail",parent.mostCurrent._starter._usersname});
Common.WaitFor("jobdone", processBA, this, (Object)(_jo));
this.state = 49;
return;
case 49:
this.state = 29;
// Falls into case 29 without a break.
_jo = (lishi.assistand.tony.stewardgmail.com.httpjob) result[0];

case 29:
this.state = 32;
// A failed job goes to state 32 with _success false, leaving the panel open for the retry prompt.
if (_jo._success) { 
this.state = 31;
}if (true) break;

case 31:
this.state = 32;
_jp = new JSONParser();
_jp.Initialize(_jo._getstring());
// Success hides the panel, the good button and the add-image button and shows the cart; the kd and
// timer buttons stay hidden here.
parent.mostCurrent._feedbackpanel.setVisible(false);
parent.mostCurrent._goodbutton.setVisible(false);
parent.mostCurrent._btnaddimage.setVisible(false);
parent.mostCurrent._btncart.setVisible(true);
_success = true;
 if (true) break;

case 32:
this.state = 33;
Common.ProgressDialogHide();
_jo._release();
// Points are marked active and the remote page reloaded after every job, failed ones too.
parent.mostCurrent._main._pointsactive = true;
_loadremote();
 if (true) break;

case 33:
this.state = 36;
 if (true) break;

case 35:
this.state = 36;
_success = false;
 if (true) break;

case 36:
this.state = 37;
parent.mostCurrent._feedbackbutton.setEnabled(true);
if (true) break;

case 37:
this.state = 46;
// The retry prompt appears on any path that leaves _success false: no connection or a failed job.
if (_success==false) { 
this.state = 39;
}else if (_saverem==false) {
this.state = 44;
}if (true) break;

case 39:
this.state = 40;
Common.Msgbox2Async(BA.ObjectToCharSequence("Retry?"),BA.ObjectToCharSequence("No Internet"),"Yes","","No",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(Common.Null)),processBA,false);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 50;
return;
case 50:
this.state = 40;
// Falls into case 40.
_result = (Integer) result[0];

case 40:
this.state = 45;
if (_result==DialogResponse.POSITIVE) { 
this.state = 42;
}else {
this.state = 44;
}if (true) break;

case 42:
this.state = 45;
// A new run starts and rebuilds the header from the current inputs; this run ends.
_feedbackbutton_click();
 if (true) break;

case 44:
this.state = 45;
// Declining, or nothing to send, hides the feedback controls, like a successful save, and also
// shows the kd and timer buttons.
parent.mostCurrent._feedbackpanel.setVisible(false);
parent.mostCurrent._goodbutton.setVisible(false);
parent.mostCurrent._btnaddimage.setVisible(false);
parent.mostCurrent._btncart.setVisible(true);
parent.mostCurrent._btnkd.setVisible(true);
parent.mostCurrent._btntimerremote.setVisible(true);
 if (true) break;

case 45:
this.state = 46;
 if (true) break;

case 46:
this.state = 47;
 if (true) break;

case 47:
this.state = -1;
if (true) break;
}
}
}
}

/**
 * The labels of the tab strip's tabs, in tab order.
 */
public static anywheresoftware.b4a.objects.collections.List  _getalltablabels(anywheresoftware.b4a.objects.TabStripViewPager _tabstrip) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
anywheresoftware.b4a.objects.collections.List _res = null;
android.view.ViewGroup _tc = null;
int _i = 0;
_jo = new anywheresoftware.b4j.object.JavaObject();
// Reads the library's private fields tabStrip and tabsContainer by name, so this depends on the
// library keeping those internal field names.
_jo.setObject((Object)(_tabstrip));
_jo.setObject(_jo.GetField("tabStrip"));
_tc = (android.view.ViewGroup)(_jo.GetField("tabsContainer"));
_res = new anywheresoftware.b4a.objects.collections.List();
_res.Initialize();
{
final int step1 = 1;
final int limit1 = (int) (_tc.getChildCount()-1);
for (_i = (int) (0) ; (step1 > 0 && _i <= limit1) || (step1 < 0 && _i >= limit1); _i = ((int)(0 + _i + step1))) {
// Only TextView children are kept; the list follows the container's child order, which
// activity_create and _tabstrip1_pageselected take as the page order.
if (_tc.getChildAt(_i) instanceof android.widget.TextView) { 
_res.Add((Object)(_tc.getChildAt(_i)));};
 }
};
return _res;
}
	/**
	 * Runs on every creation through the globals event, before activity_create: it gives every
	 * view field of the current instance a new wrapper and resets every underscore static field,
	 * so nothing from an earlier instance carries over. The layouts loaded in activity_create then
	 * set the view wrappers.
	 */
	public static String _globals() throws Exception {
		mostCurrent._panelbuttons = new PanelWrapper();
		_changed = false;
		mostCurrent._vehiclelabel = new LabelWrapper();
		mostCurrent._vehiclelabel = new LabelWrapper();
		mostCurrent._menuitems = new List();
		mostCurrent._lvlmenu = new ListViewWrapper();
		mostCurrent._larasm = new SlidingMenuWrapper();
		_currmenu = 0;
		_temp = "";
		mostCurrent._transpondericon = new CanvasWrapper.BitmapWrapper();
		mostCurrent._calcicon = new CanvasWrapper.BitmapWrapper();
		mostCurrent._dtcicon = new CanvasWrapper.BitmapWrapper();
		mostCurrent._lhmenuicon = new ImageViewWrapper();
		mostCurrent._riched = new richeditorwrapper();
		mostCurrent._ime1 = new IME();
		// A new four-element array for the editor panel's saved top, left, width and height, all 0
		// until the keyboard first shrinks the view.
		_repanelcoords = new int[4];
		mostCurrent._panelriched = new PanelWrapper();
		mostCurrent._panelretools = new PanelWrapper();
		mostCurrent._btnh1 = new ButtonWrapper();
		mostCurrent._btnb = new ButtonWrapper();
		mostCurrent._btnh2 = new ButtonWrapper();
		mostCurrent._btni = new ButtonWrapper();
		mostCurrent._btnundo = new ButtonWrapper();
		mostCurrent._btnaleft = new ButtonWrapper();
		mostCurrent._btnsave = new ButtonWrapper();
		mostCurrent._btnacentre = new ButtonWrapper();
		mostCurrent._btnread = new ButtonWrapper();
		mostCurrent._tabstrip1 = new TabStripViewPager();
		mostCurrent._webobd = new WebViewWrapper();
		mostCurrent._weblocks = new WebViewWrapper();
		mostCurrent._webtransponder = new WebViewWrapper();
		mostCurrent._webremote = new WebViewWrapper();
		mostCurrent._webvehnote = new WebViewWrapper();
		mostCurrent._lblfontawesome = new LabelWrapper();
		mostCurrent._wvchips = new WebViewWrapper();
		mostCurrent._btnprint = new ButtonWrapper();
		mostCurrent._printer = new PdfDocumentWrapper.Printer();
		mostCurrent._btnlist = new ButtonWrapper();
		mostCurrent._btnnumlist = new ButtonWrapper();
		mostCurrent._goodbutton = new ButtonWrapper();
		_tempid = "";
		_remoteid = "";
		mostCurrent._feedbackbutton = new ButtonWrapper();
		mostCurrent._feedbackpanel = new PanelWrapper();
		_feednegitive = "";
		mostCurrent._kdremotelist = new SpinnerWrapper();
		mostCurrent._softwaretext = new EditTextWrapper();
		mostCurrent._keydiytable = new table();
		mostCurrent._chiptable = new table();
		_holdrem = "";
		mostCurrent._kdpanel = new PanelWrapper();
		mostCurrent._leavetransfeedback = new ButtonWrapper();
		mostCurrent._leaveinfofeedback = new ButtonWrapper();
		mostCurrent._transfbdone = new ButtonWrapper();
		mostCurrent._infofbdone = new ButtonWrapper();
		mostCurrent._transfeedbackpanel = new PanelWrapper();
		mostCurrent._infofeedbackpanel = new PanelWrapper();
		_selectedchip = 0;
		mostCurrent._infosv = new ScrollViewWrapper();
		mostCurrent._boota = new CompoundButtonWrapper.CheckBoxWrapper();
		mostCurrent._bootc = new CompoundButtonWrapper.CheckBoxWrapper();
		mostCurrent._bootreleasetxt = new EditTextWrapper();
		mostCurrent._deadlocking = new CompoundButtonWrapper.CheckBoxWrapper();
		mostCurrent._frontlha = new CompoundButtonWrapper.CheckBoxWrapper();
		mostCurrent._frontlhc = new CompoundButtonWrapper.CheckBoxWrapper();
		mostCurrent._frontlhc = new CompoundButtonWrapper.CheckBoxWrapper();
		mostCurrent._frontrha = new CompoundButtonWrapper.CheckBoxWrapper();
		mostCurrent._frontrhc = new CompoundButtonWrapper.CheckBoxWrapper();
		mostCurrent._openingpanel = new PanelWrapper();
		mostCurrent._feedbackbtnparts = new ButtonWrapper();
		mostCurrent._feedbackpnlparts = new PanelWrapper();
		mostCurrent._btnpartsfeedback = new ButtonWrapper();
		mostCurrent._feedbackpnlobd = new PanelWrapper();
		mostCurrent._feedbackbtnobd = new ButtonWrapper();
		mostCurrent._leaveobdfeedback = new ButtonWrapper();
		mostCurrent._cbuserobd = new CompoundButtonWrapper.CheckBoxWrapper();
		mostCurrent._cbuserremote = new CompoundButtonWrapper.CheckBoxWrapper();
		mostCurrent._cbusertransponder = new CompoundButtonWrapper.CheckBoxWrapper();
		mostCurrent._cbuserparts = new CompoundButtonWrapper.CheckBoxWrapper();
		mostCurrent._cbuseropening = new CompoundButtonWrapper.CheckBoxWrapper();
		mostCurrent._btnaddimage = new ButtonWrapper();
		// Reset to 0 here; activity_create sets it to 1.
		_fb_positive = 0;
		mostCurrent._btncart = new ButtonWrapper();
		mostCurrent._transfeedbacktext = new MaskedEditTextWrapper();
		mostCurrent._feedbacktext = new MaskedEditTextWrapper();
		mostCurrent._feedbacktxtparts = new MaskedEditTextWrapper();
		mostCurrent._feedbacktxtobd = new MaskedEditTextWrapper();
		mostCurrent._infofeedbacktext = new MaskedEditTextWrapper();
		mostCurrent._btnkd = new ImageViewWrapper();
		mostCurrent._btnvin = new ButtonWrapper();
		mostCurrent._btntimerinfo = new ButtonWrapper();
		mostCurrent._btntimertransponder = new ButtonWrapper();
		mostCurrent._btntimerremote = new ButtonWrapper();
		mostCurrent._btnvintransponder = new ButtonWrapper();
		return "";
	}

	public static String _goodbutton_click() throws Exception {
		// online feedback is only allowed once the user approved internet data usage
		if (starter._manager.GetBoolean("UseOLData")) {
			mostCurrent._btncart.setVisible(false);
			mostCurrent._btnaddimage.setVisible(true);
			// The kd and remote timer buttons are hidden while the panel is open; the remote
			// feedback shows them again when it closes the panel on a declined retry or with
			// nothing to send.
			mostCurrent._btnkd.setVisible(false);
			mostCurrent._btntimerremote.setVisible(false);
			// Marks the remote feedback as carrying Negitive "0" before the panel opens.
			_feednegitive = BA.NumberToString(0);
			mostCurrent._feedbackpanel.setVisible(true);
			Common.ToastMessageShow(BA.ObjectToCharSequence("Search remote by Part# or FCC#"), true);
		} else {
			Common.ToastMessageShow(BA.ObjectToCharSequence("Go to Lara Settings to approve Internet data useage"),
					true);
		}
		return "";
	}

	/**
	 * Raised by IME1 when the activity's usable height changes, with the new and old heights.
	 */
	public static String _ime1_heightchanged(int newHeight, int oldHeight) throws Exception {
		// A smaller new height takes the first branch in both checks below: it is logged as down
		// and, with the editor visible, stretches the panel.
		if (newHeight < oldHeight) {
			Common.LogImpl("011665410", "keybord down", 0);
		} else {
			Common.LogImpl("011665412", "keybord up", 0);
		}
		// Nothing is resized while the editor panel is hidden.
		if (mostCurrent._panelriched.getVisible()) {
			if (newHeight < oldHeight) {
				// remember the panel's layout, then stretch it over the area left free by the keyboard
				_repanelcoords[0] = mostCurrent._panelriched.getTop();
				_repanelcoords[1] = mostCurrent._panelriched.getLeft();
				_repanelcoords[2] = mostCurrent._panelriched.getWidth();
				_repanelcoords[3] = mostCurrent._panelriched.getHeight();
				mostCurrent._panelriched.setTop(0);
				mostCurrent._panelriched.setLeft(0);
				mostCurrent._panelriched.setWidth(mostCurrent._activity.getWidth());
				mostCurrent._panelriched.setHeight(newHeight);
				// The editor fills the panel below its tool row, less 10 dip; for example a new
				// height of 700 with a 60 pixel tool row and one pixel per dip gives 630.
				mostCurrent._riched.setHeight(mostCurrent._panelriched.getHeight()
						- mostCurrent._panelretools.getHeight() - Common.DipToCurrent(10));
			} else {
				// restore the remembered layout
				mostCurrent._panelriched.setTop(_repanelcoords[0]);
				mostCurrent._panelriched.setLeft(_repanelcoords[1]);
				mostCurrent._panelriched.setWidth(_repanelcoords[2]);
				mostCurrent._panelriched.setHeight(_repanelcoords[3]);
				// The same rule on restore, applied to the remembered height.
				mostCurrent._riched.setHeight(mostCurrent._panelriched.getHeight()
						- mostCurrent._panelretools.getHeight() - Common.DipToCurrent(10));
			}
		}
		return "";
	}

	public static void _infofbdone_click() throws Exception {
		// The sub starts with a null parent; its own retry path calls this method again.
		new ResumableSub_InfoFBDone_Click(null).resume(processBA, null);
	}
// Builds the lock-information feedback from the form and posts it to the remote server.
public static class ResumableSub_InfoFBDone_Click extends BA.ResumableSub {
public ResumableSub_InfoFBDone_Click(lishi.assistand.tony.stewardgmail.com.vehicleonly parent) {
this.parent = parent;
}
lishi.assistand.tony.stewardgmail.com.vehicleonly parent;
boolean _success = false;
boolean _connected = false;
String _tempfeedback = "";
/**
 * True once there is something worth posting: any ticked checkbox or typed feedback text.
 */
boolean _savefb = false;
httpjob _jo = null;
JSONParser _jp = null;
int _result = 0;

/**
 * Ampersand is replaced first so the entities added by the later replacements are not escaped
 * again; for example "a<b & c" becomes "a&lt;b &amp; c".
 */
private static String _htmltext(String s) {
return s.replace("&","&amp;").replace("<","&lt;").replace(">","&gt;").replace("\"","&quot;").replace("'","&#39;");
}

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Every case ends in break, which leaves the switch so the loop runs the state just set;
    // return is used only to suspend at a wait or to end at -1.
    while (true) {
        switch (state) {
            case -1:
                return;

case 0:
this.state = 1;
_success = Common.False;
_success = Common.False;
break;

case 1:
this.state = 115;
if (starter._usersname.length()<2) {
this.state = 3;
}else {
this.state = 5;
}
break;

case 3:
this.state = 115;
Common.ToastMessageShow(BA.ObjectToCharSequence("It appears you haven't registered LARA? You can not leave feedback or earn loyalty points"),Common.True);
break;

case 5:
this.state = 6;
// Disabled until state 104, which follows both the connected and the offline branch.
vehicleonly.mostCurrent._infofbdone.setEnabled(Common.False);
// Wait for the connectivity check to complete
Common.WaitFor("complete", vehicleonly.processBA, this, vehicleonly._checkconnected());
this.state = 116;
return;

case 116:
this.state = 6;
_connected = (Boolean) result[0];
break;

case 6:
this.state = 104;
if (_connected==Common.True) {
this.state = 8;
}else {
this.state = 103;
}
break;

case 8:
this.state = 9;
_tempfeedback = "";
_savefb = Common.False;
_savefb = Common.False;
_jo = new httpjob();
// The text begins with the date and " - ", then the name on its own line.
_tempfeedback = DateTime.Date(DateTime.getNow())+" - ";
break;

case 9:
this.state = 14;
if (vehicleonly.mostCurrent._cbuseropening.getChecked()==Common.False) {
this.state = 11;
}else {
this.state = 13;
}
break;

case 11:
this.state = 14;
_tempfeedback = _tempfeedback+_htmltext(starter._usersname)+"<br>";
break;

case 13:
this.state = 14;
_tempfeedback = _tempfeedback+"{`"+_htmltext(starter._usersname)+"`}<br>";
break;

case 14:
this.state = 19;
// States 14 to 55 look at the seven checkboxes one by one; any ticked one makes _savefb true so
// the list below is opened.
if (vehicleonly.mostCurrent._deadlocking.getChecked()==Common.True) {
this.state = 16;
}
break;

case 16:
this.state = 19;
_savefb = Common.True;
break;

case 19:
this.state = 20;
break;

case 20:
this.state = 25;
if (vehicleonly.mostCurrent._frontlha.getChecked()==Common.True) {
this.state = 22;
}
break;

case 22:
this.state = 25;
_savefb = Common.True;
break;

case 25:
this.state = 26;
break;

case 26:
this.state = 31;
if (vehicleonly.mostCurrent._frontlhc.getChecked()==Common.True) {
this.state = 28;
}
break;

case 28:
this.state = 31;
_savefb = Common.True;
break;

case 31:
this.state = 32;
break;

case 32:
this.state = 37;
if (vehicleonly.mostCurrent._frontrha.getChecked()==Common.True) {
this.state = 34;
}
break;

case 34:
this.state = 37;
_savefb = Common.True;
break;

case 37:
this.state = 38;
break;

case 38:
this.state = 43;
if (vehicleonly.mostCurrent._frontrhc.getChecked()==Common.True) {
this.state = 40;
}
break;

case 40:
this.state = 43;
_savefb = Common.True;
break;

case 43:
this.state = 44;
break;

case 44:
this.state = 49;
if (vehicleonly.mostCurrent._boota.getChecked()==Common.True) {
this.state = 46;
}
break;

case 46:
this.state = 49;
_savefb = Common.True;
break;

case 49:
this.state = 50;
break;

case 50:
this.state = 55;
if (vehicleonly.mostCurrent._bootc.getChecked()==Common.True) {
this.state = 52;
}
break;

case 52:
this.state = 55;
_savefb = Common.True;
break;

case 55:
this.state = 56;
break;

case 56:
this.state = 59;
if (_savefb==Common.True) {
this.state = 58;
}
break;

case 58:
this.state = 59;
// The <ul> opens only when a checkbox is ticked, and state 82 closes it under the same test.
_tempfeedback = _tempfeedback+"<ul>";
break;

case 59:
this.state = 62;
if (vehicleonly.mostCurrent._deadlocking.getChecked()==Common.True) {
this.state = 61;
}
break;

case 61:
this.state = 62;
// Each ticked box adds its item in a fixed order: deadlocking, front left, front right, then boot;
// for example deadlocking and boot clockwise give "<ul><li>This vehicle has
// deadlocking.</li><li>Boot unlocks Clocwise …</li></ul>".
_tempfeedback = _tempfeedback+"<li>This vehicle has deadlocking.</li>";
break;

case 62:
this.state = 65;
if (vehicleonly.mostCurrent._frontlha.getChecked()==Common.True) {
this.state = 64;
}
break;

case 64:
this.state = 65;
_tempfeedback = _tempfeedback+"<li>Front LH door unlocks AntiClocwise {^rotate_ccw.png,50^}</li>";
break;

case 65:
this.state = 68;
if (vehicleonly.mostCurrent._frontlhc.getChecked()==Common.True) {
this.state = 67;
}
break;

case 67:
this.state = 68;
_tempfeedback = _tempfeedback+"<li>Front LH door unlocks Clocwise {^rotate_cw.png,50^}</li>";
break;

case 68:
this.state = 71;
if (vehicleonly.mostCurrent._frontrha.getChecked()==Common.True) {
this.state = 70;
}
break;

case 70:
this.state = 71;
_tempfeedback = _tempfeedback+"<li>Front RH door unlocks AntiClocwise {^rotate_ccw.png,50^}</li>";
break;

case 71:
this.state = 74;
if (vehicleonly.mostCurrent._frontrhc.getChecked()==Common.True) {
this.state = 73;
}
break;

case 73:
this.state = 74;
_tempfeedback = _tempfeedback+"<li>Front RH door unlocks Clocwise {^rotate_cw.png,50^}</li>";
break;

case 74:
this.state = 77;
if (vehicleonly.mostCurrent._boota.getChecked()==Common.True) {
this.state = 76;
}
break;

case 76:
this.state = 77;
_tempfeedback = _tempfeedback+"<li>Boot unlocks AntiClocwise {^rotate_ccw.png,50^}</li>";
break;

case 77:
this.state = 80;
if (vehicleonly.mostCurrent._bootc.getChecked()==Common.True) {
this.state = 79;
}
break;

case 79:
this.state = 80;
_tempfeedback = _tempfeedback+"<li>Boot unlocks Clocwise {^rotate_cw.png,50^}</li>";
break;

case 80:
this.state = 83;
if (_savefb==Common.True) {
this.state = 82;
}
break;

case 82:
this.state = 83;
_tempfeedback = _tempfeedback+"</ul>";
break;

case 83:
this.state = 86;
// Boot release text needs at least 2 characters and does not set _savefb, so it is sent only
// together with a ticked box or typed text.
if (vehicleonly.mostCurrent._bootreleasetxt.getText().length()>1) {
this.state = 85;
}
break;

case 85:
this.state = 86;
_tempfeedback = _tempfeedback+"Boot Release - "+_htmltext(vehicleonly.mostCurrent._bootreleasetxt.getText());
break;

case 86:
this.state = 93;
if (vehicleonly.mostCurrent._infofeedbacktext.getText().length()>0) {
this.state = 88;
}
break;

case 88:
this.state = 89;
break;

case 89:
this.state = 92;
// Typed text gets a blank line before it only when a ticked box produced a list; the text itself
// always makes the feedback worth sending.
if (_savefb==Common.True) {
this.state = 91;
}
break;

case 91:
this.state = 92;
_tempfeedback = _tempfeedback+"<br><br>";
break;

case 92:
this.state = 93;
_tempfeedback = _tempfeedback+_htmltext(vehicleonly.mostCurrent._infofeedbacktext.getText());
_savefb = Common.True;
break;

case 93:
this.state = 94;
// Newlines in the typed text become <br> once the whole text is assembled.
_tempfeedback = _tempfeedback.replace("\n","<br>");
break;

case 94:
this.state = 101;
if (_savefb==Common.True) {
this.state = 96;
}else {
// Nothing to send is no failure, so no retry is offered; the panel closes as on the prompt's No.
_success = Common.True;
}
break;

case 96:
this.state = 97;
Common.ProgressDialogShow2(vehicleonly.mostCurrent.activityBA,BA.ObjectToCharSequence("Please Wait..."),Common.False);
_jo._initialize(vehicleonly.processBA,"",vehicleonly.getObject());
// VehicleID is read from the shared vehicles cursor; Positive is _fb_positive and Negitive a fixed
// 0.
_jo._download2("https://www.remote-info.example/getRemoteInfo.php",new String[]{"Action","addInfoFeedback","VehicleID",starter._cursvehicles.GetString("VehicleID"),"Positive",BA.NumberToString(vehicleonly._fb_positive),"Negitive",BA.NumberToString(0),"Feedback",_tempfeedback,"Mail",starter._usersname});
Common.WaitFor("jobdone", vehicleonly.processBA, this, _jo);
this.state = 117;
return;

case 117:
this.state = 97;
_jo = (httpjob) result[0];
break;

case 97:
this.state = 100;
// A failed job leaves _success false and the panel open.
if (_jo._success==Common.True) {
this.state = 99;
}
break;

case 99:
this.state = 100;
_jp = new JSONParser();
_jp.Initialize(_jo._getstring());
_success = Common.True;
// Success closes the panel and shows the leave-feedback and cart buttons; the VIN and timer
// buttons come back only on the closing path of state 112.
vehicleonly.mostCurrent._infofeedbackpanel.setVisible(Common.False);
vehicleonly.mostCurrent._leaveinfofeedback.setVisible(Common.True);
vehicleonly.mostCurrent._btncart.setVisible(Common.True);
vehicleonly.mostCurrent._btnaddimage.setVisible(Common.False);
break;

case 100:
this.state = 101;
Common.ProgressDialogHide();
_jo._release();
// Points are marked active and the info page reloaded after every job.
main._pointsactive = Common.True;
vehicleonly._loadinfo();
break;

case 101:
this.state = 104;
break;

case 103:
this.state = 104;
_success = Common.False;
break;

case 104:
this.state = 105;
vehicleonly.mostCurrent._infofbdone.setEnabled(Common.True);
break;

case 105:
this.state = 114;
// Failure offers a retry; success with nothing to send closes the panel in state 112; a successful
// post skips both.
if (_success==Common.False) {
this.state = 107;
}else if (_savefb==Common.False) {
this.state = 112;
}
break;

case 107:
this.state = 108;
Common.Msgbox2Async(BA.ObjectToCharSequence("Retry?"),BA.ObjectToCharSequence("No Internet"),"Yes","","No",(CanvasWrapper.BitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(Common.Null))),vehicleonly.processBA,Common.False);
Common.WaitFor("msgbox_result", vehicleonly.processBA, this, null);
this.state = 118;
return;

case 118:
this.state = 108;
_result = (Integer) result[0];
break;

case 108:
this.state = 113;
if (_result==DialogResponse.POSITIVE) {
this.state = 110;
}else {
this.state = 112;
}
break;

case 110:
this.state = 113;
// Yes starts a new run with the form as it stands; this run ends.
vehicleonly._infofbdone_click();
break;

case 112:
this.state = 113;
// Declining, or nothing to send, closes the feedback panel and restores the vehicle buttons.
vehicleonly.mostCurrent._infofeedbackpanel.setVisible(Common.False);
vehicleonly.mostCurrent._leaveinfofeedback.setVisible(Common.True);
vehicleonly.mostCurrent._btnaddimage.setVisible(Common.False);
vehicleonly.mostCurrent._btncart.setVisible(Common.True);
vehicleonly.mostCurrent._btnvin.setVisible(Common.True);
vehicleonly.mostCurrent._btntimerinfo.setVisible(Common.True);
break;

case 113:
this.state = 114;
break;

case 114:
this.state = 115;
break;

case 115:
this.state = -1;
break;

default:
break;
            }
        }
}
}

	public static String _keydiytable_cellclick(int col, int row) throws Exception {
		Common.LogImpl("012582914", "CellClick: " + BA.NumberToString(col) + " , " + BA.NumberToString(row), 0);
		// Column 0 holds the hidden ID of the tapped row; the remote feedback uses it as _holdrem.
		_holdrem = mostCurrent._keydiytable._getvalue(0, row);
		// place the panel right below the remote list, filling the space down to the user checkbox
		mostCurrent._kdpanel.setTop(mostCurrent._kdremotelist.getTop()
				+ mostCurrent._kdremotelist.getHeight() + Common.DipToCurrent(2));
		// For example list top 100, list height 50, checkbox top 400 and one pixel per dip give
		// panel top 152 and height 250.
		mostCurrent._kdpanel.setHeight(mostCurrent._cbuserremote.getTop()
				- (mostCurrent._kdremotelist.getTop() + mostCurrent._kdremotelist.getHeight()));
		// The keyboard is hidden after a pick.
		mostCurrent._ime1.HideKeyboard(mostCurrent.activityBA);
		return "";
	}

	public static String _leaveinfofeedback_click() throws Exception {
		// Opening the panel needs approval of internet data, the same UseOLData setting the
		// loaders check.
		if (starter._manager.GetBoolean("UseOLData")) {
			mostCurrent._btnaddimage.setVisible(true);
			mostCurrent._btncart.setVisible(false);
			mostCurrent._btnvin.setVisible(false);
			mostCurrent._btntimerinfo.setVisible(false);
			mostCurrent._infofeedbackpanel.setVisible(true);
			mostCurrent._leaveinfofeedback.setVisible(false);
			// Every lock checkbox is unticked, so a new entry starts from an empty list.
			mostCurrent._deadlocking.setChecked(false);
			mostCurrent._frontlha.setChecked(false);
			mostCurrent._frontlha.setChecked(false);
			mostCurrent._frontlhc.setChecked(false);
			mostCurrent._frontrha.setChecked(false);
			mostCurrent._frontrhc.setChecked(false);
			mostCurrent._boota.setChecked(false);
			mostCurrent._bootc.setChecked(false);
			// Clears and focuses _infofeedbacktext so typing starts in an empty field.
			mostCurrent._infofeedbacktext.setText((Object) "");
			mostCurrent._infofeedbacktext.RequestFocus();
		} else {
			Common.ToastMessageShow(BA.ObjectToCharSequence("Go to Lara Settings to approve Internet data useage"),
					true);
		}
		return "";
	}

	public static String _leaveobdfeedback_click() throws Exception {
		if (starter._manager.GetBoolean("UseOLData")) {
			mostCurrent._btncart.setVisible(false);
			mostCurrent._btnaddimage.setVisible(true);
			mostCurrent._feedbackpnlobd.setVisible(true);
			mostCurrent._leaveobdfeedback.setVisible(false);
			// The text box is emptied and focused, unlike the transponder panel, which keeps its
			// text and picked chip.
			mostCurrent._feedbacktxtobd.setText((Object) "");
			mostCurrent._feedbacktxtobd.RequestFocus();
		} else {
			Common.ToastMessageShow(BA.ObjectToCharSequence("Go to Lara Settings to approve Internet data useage"),
					true);
		}
		return "";
	}

    public static String _leavetransfeedback_click() throws Exception {
        // Feedback needs internet access, which the user must allow in the settings
        if (starter._manager.GetBoolean("UseOLData")) {
            mostCurrent._btncart.setVisible(false);
            mostCurrent._btnaddimage.setVisible(true);
            mostCurrent._transfeedbackpanel.setVisible(true);
            mostCurrent._leavetransfeedback.setVisible(false);
            // The transponder timer and VIN buttons are hidden while the panel is open; the
            // transponder feedback shows them again when it closes the panel.
            mostCurrent._btntimertransponder.setVisible(false);
            mostCurrent._btnvintransponder.setVisible(false);
        } else {
            Common.ToastMessageShow(BA.ObjectToCharSequence("Go to Lara Settings to approve Internet data useage"),
                    true);
        }
        return "";
    }

    public static String _lhmenuicon_click() throws Exception {
        mostCurrent._larasm.ShowMenu();
        return "";
    }

    public static void _loadinfo() throws Exception {
        // Starts the info loader with a null parent; it runs until its first wait, if any, and
        // returns.
        new ResumableSub_loadInfo(null).resume(processBA, null);
    }

    // Loads the vehicle info notes and, when online data is enabled, the user feedback for the current vehicle.
    public static class ResumableSub_loadInfo extends BA.ResumableSub {
        /**
         * limit29 and step29 bound the entry loop run through states 13, 35 and 36.
         */
        int limit29;
        int step29;
        String _note = "";
        String _infodata = "";
        boolean _connected = false;
        httpjob _j = null;
        String _res = "";
        int _pos = 0;
        int _neg = 0;
        JSONParser _parser = null;
        List _listoffeedback = null;
        int _colourloop = 0;
        String _mycolour = "";
        int _i = 0;
        Map _retcode = null;
        vehicleonly parent;

        public ResumableSub_loadInfo(vehicleonly parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            // continue runs the next state at once; break leaves the switch, and the return below
            // either suspends at a wait or ends after state -1.
            while (true) {
                switch (state) {
                    case -1:
                        break;
                    case 0:
                        state = 1;
                        _note = "";
                        _infodata = "";
                        _infodata = "";
                        continue;
                    case 1:
                        state = 32;
                        // Without approval of internet data no request is made and the page shows
                        // the notes with a message saying how to enable it.
                        if (starter._manager.GetBoolean("UseOLData")) {
                            state = 3;
                            continue;
                        }
                        state = 31;
                        continue;
                    case 3:
                        state = 4;
                        // A placeholder page is shown while the check and download run; state 32
                        // replaces it.
                        vehicleonly.mostCurrent._webvehnote.LoadHtml("<h2>Checking for Feedback</h2><br>Please wait....");
                        Common.WaitFor("complete", vehicleonly.processBA, this, vehicleonly._checkconnected());
                        state = 33;
                        break;
                    case 4:
                        state = 29;
                        if (_connected) {
                            state = 6;
                            continue;
                        }
                        state = 28;
                        continue;
                    case 6:
                        {
                            state = 7;
                            _j = new httpjob();
                            _j._initialize(vehicleonly.processBA, "", vehicleonly.getObject());
                            // VehicleID is read from the shared cursor after the connectivity
                            // wait, so the cursor must still be on this vehicle's row then.
                            _j._download2("https://api.vehicle-notes.example/getRemoteInfo.php", new String[]{"Action", "getInfoFeedback", "VehicleID", starter._cursvehicles.GetString("VehicleID")});
                            Common.WaitFor("jobdone", vehicleonly.processBA, this, _j);
                            state = 34;
                            break;
                        }
                    case 7:
                        state = 26;
                        // A failed download gives the Unavailable at this time text instead of a
                        // list.
                        if (_j._success) {
                            state = 9;
                            continue;
                        }
                        state = 25;
                        continue;
                    case 9:
                        state = 10;
                        _res = "";
                        _pos = 0;
                        _neg = 0;
                        _pos = 0;
                        _neg = 0;
                        _parser = new JSONParser();
                        _res = _j._getstring();
                        Common.LogImpl("012255254", _res, Colors.Blue);
                        _parser.Initialize(_res);
                        _listoffeedback = new List();
                        // The reply must be a JSON array of objects with Positive, Negitive,
                        // Feedback and FeedbackID; each object is read as a Map.
                        _listoffeedback = _parser.NextArray();
                        Common.LogImpl("012255258", "List size - " + BA.NumberToString(_listoffeedback.getSize()),
                                0);
                        // The heading counts the entries, for example "User Feedback (3)", even
                        // when the list is empty.
                        _infodata = "<br><h2>User Feedback (" + BA.NumberToString(_listoffeedback.getSize())
                                + ")</h2>";
                        _colourloop = 0;
                        _mycolour = "";
                        // Starts at 1, so entries alternate lavender, lightcyan, lavender and so
                        // on.
                        _colourloop = 1;
                        continue;
                    case 10:
                        state = 23;
                        if (_listoffeedback.getSize() > 0) {
                            state = 12;
                        }
                        continue;
                    case 12:
                        state = 13;
                        continue;
                    case 13:
                        state = 22;
                        step29 = 1;
                        // For a list of 3 the loop runs i = 0, 1, 2; an empty list skips it
                        // through state 10.
                        limit29 = _listoffeedback.getSize() - 1;
                        _i = 0;
                        state = 35;
                        continue;
                    case 15:
                        state = 16;
                        _retcode = new Map();
                        _retcode.setObject((Map.MyMap) _listoffeedback.Get(_i));
                        // Counts are per entry and shown next to that entry's thumb links.
                        _pos = (int) BA.ObjectToNumber(_retcode.Get("Positive"));
                        Common.LogImpl("012255268", "Pos - " + BA.ObjectToString(_retcode.Get("Positive")), 0);
                        _neg = (int) BA.ObjectToNumber(_retcode.Get("Negitive"));
                        Common.LogImpl("012255270", "neg - " + BA.ObjectToString(_retcode.Get("Negitive")), 0);
                        continue;
                    case 16:
                        // alternate the background colour of each feedback entry
                        state = 21;
                        if (_colourloop == 1) {
                            state = 18;
                            continue;
                        }
                        state = 20;
                        continue;
                    case 18:
                        state = 21;
                        _mycolour = "lavender";
                        _colourloop = 2;
                        continue;
                    case 20:
                        state = 21;
                        _colourloop = 1;
                        _mycolour = "lightcyan";
                        continue;
                    case 21:
                        state = 36;
                        _infodata = _infodata
                                + "<table style='text-align: left; width: 100%;' border='1' cellpadding='2' cellspacing='2'>";
                        _infodata = _infodata + "<tbody>";
                        _infodata = _infodata + "<tr>";
                        _infodata = _infodata + "<td bgcolor='" + _mycolour + "'>";
                        // Each entry's text goes through routines._createnotes before being placed
                        // in its cell.
                        _infodata = _infodata + routines._createnotes(vehicleonly.mostCurrent.activityBA,
                                BA.ObjectToString(_retcode.Get("Feedback"))) + "<br>";
                        _infodata = _infodata
                                + "<table style='text-align: left; width: 100%;' border='0' cellpadding='2' cellspacing='2'>";
                        _infodata = _infodata + "<tbody>";
                        _infodata = _infodata + "<tr>";
                        // The up link's host ends in _a and the down link's in _d, each followed
                        // by the escaped FeedbackID; _wv1_overrideurl turns a tap into addPosInfo
                        // or addNegInfo with that id.
                        _infodata = _infodata + "<td style='vertical-align: middle; text-align: center;'>("
                                + BA.NumberToString(_pos) + ") <a href='http://info_a.com/"
                                + ResumableSub_InfoFBDone_Click._htmltext(BA.ObjectToString(_retcode.Get("FeedbackID"))) + "'>{^thumbup.gif,35^}</a></td>";
                        _infodata = _infodata + "<td style='vertical-align: middle; text-align: center;'>("
                                + BA.NumberToString(_neg) + ") <a href='http://info_d.com/"
                                + ResumableSub_InfoFBDone_Click._htmltext(BA.ObjectToString(_retcode.Get("FeedbackID"))) + "'>{^thumbdown.gif,35^}</a></td>";
                        _infodata = _infodata + "</tr>";
                        _infodata = _infodata + "</tbody>";
                        _infodata = _infodata + "</table>";
                        _infodata = _infodata + "</td></tr>";
                        _infodata = _infodata + "</tbody>";
                        _infodata = _infodata + "</table><br>";
                        continue;
                    case 22:
                        state = 23;
                        continue;
                    case 23:
                        state = 26;
                        // The whole block is passed through routines._createnotes again after the
                        // loop.
                        _infodata = routines._createnotes(vehicleonly.mostCurrent.activityBA, _infodata);
                        continue;
                    case 25:
                        state = 26;
                        _infodata = "<h2>User Feedback Unavailable at this time</h2>";
                        continue;
                    case 26:
                        state = 29;
                        // The job is released after success or failure; the offline branches never
                        // created one.
                        _j._release();
                        continue;
                    case 28:
                        state = 29;
                        _infodata = "<h2>User Feedback Unavailable No internet</h2>";
                        continue;
                    case 29:
                        state = 32;
                        continue;
                    case 31:
                        state = 32;
                        _infodata = "<br><hr><h2>User Feedback Unavailable</h2>Go to Lara Settings to enable Internet data useage";
                        continue;
                    case 32:
                        state = -1;
                        // The vehicle's Info column is read last, after any waits, and shown above
                        // the feedback.
                        _note = starter._cursvehicles.GetString("Info");
                        _note = _note + "<br>";
                        _note = routines._createnotes(vehicleonly.mostCurrent.activityBA, _note);
                        vehicleonly.mostCurrent._webvehnote.LoadHtml(_note + _infodata);
                        // Both strings are cleared after the page is loaded.
                        _infodata = "";
                        _note = "";
                        continue;
                    case 33:
                        state = 4;
                        _connected = (Boolean) result[0];
                        continue;
                    case 34:
                        state = 7;
                        _j = (httpjob) result[0];
                        continue;
                    case 35:
                        state = 22;
                        if (step29 > 0 && _i <= limit29 || step29 < 0 && _i >= limit29) {
                            state = 15;
                        }
                        continue;
                    case 36:
                        state = 35;
                        _i = _i + step29;
                        continue;
                    default:
                        continue;
                }
                return;
            }
        }
    }

    public static void _loadobd() throws Exception {
        new ResumableSub_loadOBD(null).resume(processBA, null);
    }

    // Loads the OBD/ECU location notes and, when online data is enabled, the user feedback for the current vehicle.
    public static class ResumableSub_loadOBD extends BA.ResumableSub {
        int limit29;
        int step29;
        String _note = "";
        String _obddata = "";
        boolean _connected = false;
        httpjob _j = null;
        String _res = "";
        int _pos = 0;
        int _neg = 0;
        JSONParser _parser = null;
        List _listoffeedback = null;
        int _colourloop = 0;
        String _mycolour = "";
        int _i = 0;
        Map _retcode = null;
        vehicleonly parent;

        public ResumableSub_loadOBD(vehicleonly parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        break;
                    case 0:
                        state = 1;
                        _note = "";
                        _obddata = "";
                        _obddata = "";
                        continue;
                    case 1:
                        state = 32;
                        // Gate on the same UseOLData setting; without it only the OBD notes and
                        // the enable message are shown.
                        if (starter._manager.GetBoolean("UseOLData")) {
                            state = 3;
                            continue;
                        }
                        state = 31;
                        continue;
                    case 3:
                        state = 4;
                        // The OBD page shows a waiting message until state 32 loads the real page.
                        vehicleonly.mostCurrent._webobd.LoadHtml("<h2>Checking for Feedback</h2><br>Please wait....");
                        Common.WaitFor("complete", vehicleonly.processBA, this, vehicleonly._checkconnected());
                        state = 33;
                        break;
                    case 4:
                        state = 29;
                        if (_connected) {
                            state = 6;
                            continue;
                        }
                        state = 28;
                        continue;
                    case 6:
                        {
                            state = 7;
                            _j = new httpjob();
                            _j._initialize(vehicleonly.processBA, "", vehicleonly.getObject());
                            // Action getOBDFeedback for the VehicleID read from the shared cursor.
                            _j._download2("https://api.vehicle-notes.example/getRemoteInfo.php", new String[]{"Action", "getOBDFeedback", "VehicleID", starter._cursvehicles.GetString("VehicleID")});
                            Common.WaitFor("jobdone", vehicleonly.processBA, this, _j);
                            state = 34;
                            break;
                        }
                    case 7:
                        state = 26;
                        if (_j._success) {
                            state = 9;
                            continue;
                        }
                        state = 25;
                        continue;
                    case 9:
                        state = 10;
                        _res = "";
                        _pos = 0;
                        _neg = 0;
                        _pos = 0;
                        _neg = 0;
                        _parser = new JSONParser();
                        _res = _j._getstring();
                        Common.LogImpl("012320789", _res, Colors.Blue);
                        _parser.Initialize(_res);
                        _listoffeedback = new List();
                        // Parsed as one top-level array; each element is the map of one feedback
                        // entry.
                        _listoffeedback = _parser.NextArray();
                        Common.LogImpl("012320793", "List size - " + BA.NumberToString(_listoffeedback.getSize()),
                                0);
                        _obddata = "<br><h2>User Feedback (" + BA.NumberToString(_listoffeedback.getSize())
                                + ")</h2>";
                        _colourloop = 0;
                        _mycolour = "";
                        _colourloop = 1;
                        continue;
                    case 10:
                        state = 23;
                        if (_listoffeedback.getSize() > 0) {
                            state = 12;
                        }
                        continue;
                    case 12:
                        state = 13;
                        continue;
                    case 13:
                        state = 22;
                        step29 = 1;
                        // Loop bounds: i runs from 0 to size - 1 in steps of 1.
                        limit29 = _listoffeedback.getSize() - 1;
                        _i = 0;
                        state = 35;
                        continue;
                    case 15:
                        state = 16;
                        _retcode = new Map();
                        _retcode.setObject((Map.MyMap) _listoffeedback.Get(_i));
                        _pos = (int) BA.ObjectToNumber(_retcode.Get("Positive"));
                        Common.LogImpl("012320803", "Pos - " + BA.ObjectToString(_retcode.Get("Positive")), 0);
                        _neg = (int) BA.ObjectToNumber(_retcode.Get("Negitive"));
                        Common.LogImpl("012320805", "neg - " + BA.ObjectToString(_retcode.Get("Negitive")), 0);
                        continue;
                    case 16:
                        // alternate the background colour of each feedback entry
                        state = 21;
                        // Alternation: state 18 picks lavender and sets 2, state 20 picks
                        // lightcyan and sets 1.
                        if (_colourloop == 1) {
                            state = 18;
                            continue;
                        }
                        state = 20;
                        continue;
                    case 18:
                        state = 21;
                        _mycolour = "lavender";
                        _colourloop = 2;
                        continue;
                    case 20:
                        state = 21;
                        _colourloop = 1;
                        _mycolour = "lightcyan";
                        continue;
                    case 21:
                        state = 36;
                        _obddata = _obddata
                                + "<table style='text-align: left; width: 100%;' border='1' cellpadding='2' cellspacing='2'>";
                        _obddata = _obddata + "<tbody>";
                        _obddata = _obddata + "<tr>";
                        _obddata = _obddata + "<td bgcolor='" + _mycolour + "'>";
                        _obddata = _obddata + routines._createnotes(vehicleonly.mostCurrent.activityBA,
                                BA.ObjectToString(_retcode.Get("Feedback"))) + "<br>";
                        _obddata = _obddata
                                + "<table style='text-align: left; width: 100%;' border='0' cellpadding='2' cellspacing='2'>";
                        _obddata = _obddata + "<tbody>";
                        _obddata = _obddata + "<tr>";
                        // Thumb links for OBD use hosts ending in _a and _d with the escaped
                        // FeedbackID as path, which _wv1_overrideurl maps to addPosOBD and
                        // addNegOBD.
                        _obddata = _obddata + "<td style='vertical-align: middle; text-align: center;'>("
                                + BA.NumberToString(_pos) + ") <a href='http://obd_a.com/"
                                + ResumableSub_InfoFBDone_Click._htmltext(BA.ObjectToString(_retcode.Get("FeedbackID"))) + "'>{^thumbup.gif,35^}</a></td>";
                        _obddata = _obddata + "<td style='vertical-align: middle; text-align: center;'>("
                                + BA.NumberToString(_neg) + ") <a href='http://obd_d.com/"
                                + ResumableSub_InfoFBDone_Click._htmltext(BA.ObjectToString(_retcode.Get("FeedbackID"))) + "'>{^thumbdown.gif,35^}</a></td>";
                        _obddata = _obddata + "</tr>";
                        _obddata = _obddata + "</tbody>";
                        _obddata = _obddata + "</table>";
                        _obddata = _obddata + "</td></tr>";
                        _obddata = _obddata + "</tbody>";
                        _obddata = _obddata + "</table><br>";
                        continue;
                    case 22:
                        state = 23;
                        continue;
                    case 23:
                        state = 26;
                        _obddata = routines._createnotes(vehicleonly.mostCurrent.activityBA, _obddata);
                        continue;
                    case 25:
                        state = 26;
                        _obddata = "<h2>User Feedback Unavailable at this time</h2>";
                        continue;
                    case 26:
                        state = 29;
                        _j._release();
                        continue;
                    case 28:
                        state = 29;
                        _obddata = "<h2>User Feedback Unavailable No internet</h2>";
                        continue;
                    case 29:
                        state = 32;
                        continue;
                    case 31:
                        state = 32;
                        _obddata = "<br><hr><h2>User Feedback Unavailable</h2>Go to Lara Settings to enable Internet data useage";
                        continue;
                    case 32:
                        state = -1;
                        // The OBDECULocation column supplies the notes shown above the feedback.
                        _note = starter._cursvehicles.GetString("OBDECULocation");
                        _note = _note + "<br>";
                        _note = routines._createnotes(vehicleonly.mostCurrent.activityBA, _note);
                        vehicleonly.mostCurrent._webobd.LoadHtml(_note + _obddata);
                        _obddata = "";
                        _note = "";
                        continue;
                    case 33:
                        state = 4;
                        _connected = (Boolean) result[0];
                        continue;
                    case 34:
                        state = 7;
                        _j = (httpjob) result[0];
                        continue;
                    case 35:
                        state = 22;
                        if (step29 > 0 && _i <= limit29 || step29 < 0 && _i >= limit29) {
                            state = 15;
                        }
                        continue;
                    case 36:
                        state = 35;
                        _i = _i + step29;
                        continue;
                    default:
                        continue;
                }
                return;
            }
        }
    }

    public static void _loadparts() throws Exception {
        new ResumableSub_loadParts(null).resume(processBA, null);
    }

  // Loads the locks notes and the parts feedback for the current vehicle into WebLocks.
  public static class ResumableSub_loadParts extends BA.ResumableSub {
public ResumableSub_loadParts(vehicleonly parent) {
this.parent = parent;
}
vehicleonly parent;
int limit29;
int step29;
String _note = "";
String _partsdata = "";
boolean _connected = false;
httpjob _j = null;
String _res = "";
int _pos = 0;
int _neg = 0;
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.List _listoffeedback = null;
int _colourloop = 0;
String _mycolour = "";
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _retcode = null;

@Override
public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
        switch (state) {
            case -1:
break;

case 0:
this.state = 1;
_note = "";
_partsdata = "";
_partsdata = "";
continue;

case 1:
this.state = 32;
// With online data off, state 31 sets the enable message and state 32 shows the Locks notes with
// it.
if (starter._manager.GetBoolean("UseOLData")) {
this.state = 3;
continue;
}
this.state = 31;
continue;

case 3:
this.state = 4;
vehicleonly.mostCurrent._weblocks.LoadHtml("<h2>Checking for Feedback</h2><br>Please wait....");
// resumes in state 33 with the connection result
Common.WaitFor("complete", vehicleonly.processBA, this, vehicleonly._checkconnected());
this.state = 33;
break;

case 4:
this.state = 29;
if (_connected) {
this.state = 6;
continue;
}
this.state = 28;
continue;

case 6:
this.state = 7;
_j = new httpjob();
_j._initialize(vehicleonly.processBA,"",vehicleonly.getObject());
// Action getPartsFeedback for the VehicleID of the current cursor row.
_j._download2("https://www.vehicle-feedback.example/getRemoteInfo.php",new String[]{"Action","getPartsFeedback","VehicleID",starter._cursvehicles.GetString("VehicleID")});
// resumes in state 34 when the job is done
Common.WaitFor("jobdone", vehicleonly.processBA, this, _j);
this.state = 34;
break;

case 7:
this.state = 26;
if (_j._success) {
this.state = 9;
continue;
}
this.state = 25;
continue;

case 9:
this.state = 10;
_res = "";
_pos = 0;
_neg = 0;
_pos = 0;
_neg = 0;
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_res = _j._getstring();
Common.LogImpl("012189717",_res,Colors.Blue);
_parser.Initialize(_res);
_listoffeedback = new anywheresoftware.b4a.objects.collections.List();
_listoffeedback = _parser.NextArray();
Common.LogImpl("012189721","List size - "+BA.NumberToString(_listoffeedback.getSize()),0);
_partsdata = "<br><h2>User Feedback ("+BA.NumberToString(_listoffeedback.getSize())+")</h2>";
_colourloop = 0;
_mycolour = "";
_colourloop = 1;
continue;

case 10:
this.state = 23;
// An empty array leaves only the heading with a count of 0.
if (_listoffeedback.getSize()>0) {
this.state = 12;
}
continue;

case 12:
this.state = 13;
continue;

case 13:
// for i = 0 to size - 1
this.state = 22;
step29 = 1;
limit29 = _listoffeedback.getSize()-1;
_i = 0;
this.state = 35;
continue;

case 15:
this.state = 16;
_retcode = new anywheresoftware.b4a.objects.collections.Map();
_retcode.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_listoffeedback.Get(_i)));
_pos = (int) BA.ObjectToNumber(_retcode.Get("Positive"));
Common.LogImpl("012189731","Pos - "+BA.ObjectToString(_retcode.Get("Positive")),0);
_neg = (int) BA.ObjectToNumber(_retcode.Get("Negitive"));
Common.LogImpl("012189733","neg - "+BA.ObjectToString(_retcode.Get("Negitive")),0);
continue;

case 16:
this.state = 21;
if (_colourloop==1) {
this.state = 18;
continue;
}
this.state = 20;
continue;

case 18:
this.state = 21;
_mycolour = "lavender";
_colourloop = 2;
continue;

case 20:
this.state = 21;
_colourloop = 1;
_mycolour = "lightcyan";
continue;

case 21:
this.state = 36;
_partsdata = _partsdata+"<table style='text-align: left; width: 100%;' border='1' cellpadding='2' cellspacing='2'>";
_partsdata = _partsdata+"<tbody>";
_partsdata = _partsdata+"<tr>";
_partsdata = _partsdata+"<td bgcolor='"+_mycolour+"'>";
// Cell text is the entry's Feedback run through routines._createnotes.
_partsdata = _partsdata+routines._createnotes(vehicleonly.mostCurrent.activityBA,BA.ObjectToString(_retcode.Get("Feedback")))+"<br>";
_partsdata = _partsdata+"<table style='text-align: left; width: 100%;' border='0' cellpadding='2' cellspacing='2'>";
_partsdata = _partsdata+"<tbody>";
_partsdata = _partsdata+"<tr>";
// Up and down links carry the escaped FeedbackID after hosts ending in _a and _d, which
// _wv1_overrideurl sends to addPosParts and addNegParts.
_partsdata = _partsdata+"<td style='vertical-align: middle; text-align: center;'>("+BA.NumberToString(_pos)+") <a href='http://parts_a.com/"+ResumableSub_InfoFBDone_Click._htmltext(BA.ObjectToString(_retcode.Get("FeedbackID")))+"'>{^thumbup.gif,35^}</a></td>";
_partsdata = _partsdata+"<td style='vertical-align: middle; text-align: center;'>("+BA.NumberToString(_neg)+") <a href='http://parts_d.com/"+ResumableSub_InfoFBDone_Click._htmltext(BA.ObjectToString(_retcode.Get("FeedbackID")))+"'>{^thumbdown.gif,35^}</a></td>";
_partsdata = _partsdata+"</tr>";
_partsdata = _partsdata+"</tbody>";
_partsdata = _partsdata+"</table>";
_partsdata = _partsdata+"</td></tr>";
_partsdata = _partsdata+"</tbody>";
_partsdata = _partsdata+"</table><br>";
Common.LogImpl("012189767","Part FB ID - "+BA.ObjectToString(_retcode.Get("FeedbackID")),Colors.Red);
continue;

case 22:
this.state = 23;
continue;

case 23:
this.state = 26;
_partsdata = routines._createnotes(vehicleonly.mostCurrent.activityBA,_partsdata);
continue;

case 25:
this.state = 26;
_partsdata = "<h2>User Feedback Unavailable at this time</h2>";
continue;

case 26:
this.state = 29;
_j._release();
continue;

case 28:
this.state = 29;
_partsdata = "<h2>User Feedback Unavailable No internet</h2>";
continue;

case 29:
this.state = 32;
continue;

case 31:
this.state = 32;
_partsdata = "<br><hr><h2>User Feedback Unavailable</h2>Go to Lara Settings to enable Internet data useage";
continue;

case 32:
this.state = -1;
// The notes come from the Locks column of the shared cursor, read after any wait.
_note = starter._cursvehicles.GetString("Locks");
_note = _note+"<br>";
_note = routines._createnotes(vehicleonly.mostCurrent.activityBA,_note);
vehicleonly.mostCurrent._weblocks.LoadHtml(_note+_partsdata);
_partsdata = "";
_note = "";
continue;

case 33:
this.state = 4;
_connected = (Boolean) result[0];
continue;

case 34:
this.state = 7;
_j = (httpjob) result[0];
continue;

case 35:
// loop test
this.state = 22;
if ((step29 > 0 && _i <= limit29) || (step29 < 0 && _i >= limit29)) this.state = 15;
continue;

case 36:
this.state = 35;
_i = _i + 0 + step29;
continue;

default:
continue;
            }
            return;
        }
    }
}

    public static void _loadremote() throws Exception {
        new ResumableSub_loadRemote(null).resume(processBA, null);
    }

  // Loads the remote feedback for the current vehicle into WebRemote.
  public static class ResumableSub_loadRemote extends BA.ResumableSub {
public ResumableSub_loadRemote(vehicleonly parent) {
this.parent = parent;
}
vehicleonly parent;
int limit27;
int step27;
String _feedbacktxt = "";
boolean _connected = false;
String _mycolour = "";
httpjob _j = null;
String _res = "";
String _hold = "";
int _pos = 0;
int _neg = 0;
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.List _listoffeedback = null;
int _colourloop = 0;
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _retcode = null;

@Override
public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
        switch (state) {
            case -1:
break;

case 0:
this.state = 1;
_feedbacktxt = "";
continue;

case 1:
this.state = 42;
// Gate on UseOLData as in the other loaders; off gives the enable message below the RemoteID
// notes.
if (starter._manager.GetBoolean("UseOLData")) {
this.state = 3;
continue;
}
this.state = 41;
continue;

case 3:
this.state = 4;
vehicleonly.mostCurrent._webremote.LoadHtml("<h2>Checking for Feedback</h2><br>Please wait....");
// resumes in state 43 with the connection result
Common.WaitFor("complete", vehicleonly.processBA, this, vehicleonly._checkconnected());
this.state = 43;
break;

case 4:
this.state = 39;
if (_connected) {
this.state = 6;
continue;
}
this.state = 38;
continue;

case 6:
this.state = 7;
_mycolour = "";
_j = new httpjob();
_j._initialize(vehicleonly.processBA,"",vehicleonly.getObject());
// Unlike the info, OBD and parts loaders, the VehicleID sent is _tempid rather than a fresh read
// of the cursor.
_j._download2("https://www.vehicle-feedback.example/getRemoteInfo.php",new String[]{"Action","getFeedback","VehicleID",vehicleonly._tempid});
// resumes in state 44 when the job is done
Common.WaitFor("jobdone", vehicleonly.processBA, this, _j);
this.state = 44;
break;

case 7:
this.state = 36;
if (_j._success) {
this.state = 9;
continue;
}
this.state = 35;
continue;

case 9:
this.state = 10;
_res = "";
_hold = "";
_pos = 0;
_neg = 0;
_pos = 0;
_neg = 0;
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_res = _j._getstring();
Common.LogImpl("012386325",_res,Colors.Blue);
_parser.Initialize(_res);
_listoffeedback = new anywheresoftware.b4a.objects.collections.List();
_listoffeedback = _parser.NextArray();
Common.LogImpl("012386329","List size - "+BA.NumberToString(_listoffeedback.getSize()),0);
_colourloop = 0;
_colourloop = 1;
// The heading carries the entry count and no leading <br>, unlike the other loaders.
_feedbacktxt = "<h2>User Feedback ("+BA.NumberToString(_listoffeedback.getSize())+")</h2>";
continue;

case 10:
this.state = 33;
if (_listoffeedback.getSize()>0) {
this.state = 12;
}
continue;

case 12:
this.state = 13;
continue;

case 13:
// for i = 0 to size - 1
this.state = 32;
step27 = 1;
limit27 = _listoffeedback.getSize()-1;
_i = 0;
this.state = 45;
continue;

case 15:
this.state = 16;
// The map wrapper is created here but filled only in state 21, after the colour is chosen.
_retcode = new anywheresoftware.b4a.objects.collections.Map();
continue;

case 16:
this.state = 21;
// The colour alternates for every entry, including ones skipped below for empty text: with entries
// A, an empty B and C, A is lavender, B takes lightcyan and C is lavender again.
if (_colourloop==1) {
this.state = 18;
continue;
}
this.state = 20;
continue;

case 18:
this.state = 21;
_mycolour = "lavender";
_colourloop = 2;
continue;

case 20:
this.state = 21;
_colourloop = 1;
_mycolour = "lightcyan";
continue;

case 21:
this.state = 22;
_retcode.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_listoffeedback.Get(_i)));
_pos = (int) (_pos+BA.ObjectToNumber(_retcode.Get("Positive")));
Common.LogImpl("012386347","Pos - "+BA.ObjectToString(_retcode.Get("Positive")),0);
_neg = (int) (_neg+BA.ObjectToNumber(_retcode.Get("Negitive")));
Common.LogImpl("012386349","neg - "+BA.ObjectToString(_retcode.Get("Negitive")),0);
_hold = BA.ObjectToString(_retcode.Get("Feedback"));
Common.LogImpl("012386351","length "+BA.NumberToString(_hold.length()),0);
continue;

case 22:
this.state = 31;
// Entries whose Feedback has fewer than 2 characters get no table; state 31 still logs _hold and
// the loop moves on.
if (_hold.length()>1) {
this.state = 24;
}
continue;

case 24:
this.state = 25;
_hold = "<table style='text-align: left; width: 100%;' border='1' cellpadding='2' cellspacing='2' bgcolor='"+_mycolour+"'><tbody>";
_hold = _hold+"<tr>";
_hold = _hold+"<td colspan='2' rowspan='1' style='vertical-align: top;'>";
continue;

case 25:
this.state = 30;
// Text is red when the entry has fewer positive than negative votes and blue otherwise; for
// example 2 against 5 is red, 3 against 3 blue.
if (BA.ObjectToNumber(_retcode.Get("Positive"))<BA.ObjectToNumber(_retcode.Get("Negitive"))) {
this.state = 27;
continue;
}
this.state = 29;
continue;

case 27:
this.state = 30;
// Unlike the other loaders the entry's Feedback is inserted as it arrives; the whole block passes
// through routines._createnotes in state 42.
_hold = _hold+"<span style='color: red;'>"+BA.ObjectToString(_retcode.Get("Feedback"))+"</span>";
continue;

case 29:
this.state = 30;
_hold = _hold+"<span style='color: blue;'>"+BA.ObjectToString(_retcode.Get("Feedback"))+"</span>";
continue;

case 30:
this.state = 31;
_hold = _hold+"</td></tr>";
_hold = _hold+"<tr>";
_hold = _hold+"<td style='vertical-align: top;text-align: center;'>";
// Vote links use hosts ending in _a and _d with the escaped FeedbackID, which _wv1_overrideurl
// maps to addPosRemote and addNegRemote.
_hold = _hold+BA.ObjectToString(_retcode.Get("Positive"))+"<br><a href='http://remote_a.com/"+ResumableSub_InfoFBDone_Click._htmltext(BA.ObjectToString(_retcode.Get("FeedbackID")))+"'>{^thumbup.gif,35^}</a>";
_hold = _hold+"</td>";
_hold = _hold+"<td style='vertical-align: top;text-align: center;'>";
_hold = _hold+BA.ObjectToString(_retcode.Get("Negitive"))+"<br><a href='http://remote_d.com/"+ResumableSub_InfoFBDone_Click._htmltext(BA.ObjectToString(_retcode.Get("FeedbackID")))+"'>{^thumbdown.gif,35^}</a>";
_hold = _hold+"</td>";
_hold = _hold+"</tr>";
_hold = _hold+"</tbody></table>";
_feedbacktxt = _feedbacktxt+_hold+"<br>";
continue;

case 31:
this.state = 46;
Common.LogImpl("012386397","feed - "+_hold,0);
continue;

case 32:
this.state = 33;
continue;

case 33:
this.state = 36;
continue;

case 35:
this.state = 36;
_feedbacktxt = "<h2>User Feedback Unavailable at this time</h2>";
continue;

case 36:
this.state = 39;
_j._release();
continue;

case 38:
this.state = 39;
_feedbacktxt = "<h2>User Feedback Unavailable No internet</h2>";
continue;

case 39:
this.state = 42;
continue;

case 41:
this.state = 42;
_feedbacktxt = "<hr><h2>User Feedback Unavailable</h2><br>Go to Lara Settings to enable Internet data useage";
continue;

case 42:
this.state = -1;
// The page is the RemoteID notes, the feedback block and main._footer, each notes part passed
// through routines._createnotes; every path ends here, offline ones with their message in place of
// the feedback.
vehicleonly.mostCurrent._webremote.LoadHtml(routines._createnotes(vehicleonly.mostCurrent.activityBA,vehicleonly._remoteid)+routines._createnotes(vehicleonly.mostCurrent.activityBA,_feedbacktxt)+main._footer);
continue;

case 43:
this.state = 4;
_connected = (Boolean) result[0];
continue;

case 44:
this.state = 7;
_j = (httpjob) result[0];
continue;

case 45:
// loop test
this.state = 32;
if ((step27 > 0 && _i <= limit27) || (step27 < 0 && _i >= limit27)) this.state = 15;
continue;

case 46:
this.state = 45;
_i = _i + 0 + step27;
continue;

default:
continue;
            }
            return;
        }
    }
}

    /**
     * Reopens starter's cursor1 on the row of the current model, rebuilds the side menu and
     * replays the last menu value as a click.
     */
    public static String _loadsheet() throws Exception {
        _temp = "";
        _temp = "SELECT * FROM Vehicles WHERE Model = ?";
        starter._cursor1.setObject(main._sql1.ExecQuery2(_temp, new String[]{starter._currentvehicle}));
        starter._cursor1.setPosition(0);
        _createmenu();
        _lvlmenu_itemclick(1, _currmenu);
        return "";
    }

    public static void _loadtransponder() throws Exception {
        new ResumableSub_loadTransponder(null).resume(processBA, null);
    }

  // Loads the transponder notes and the transponder feedback for the current vehicle into
  // WebTransponder. The notes are read before the first wait, while the vehicle's row is current.
  public static class ResumableSub_loadTransponder extends BA.ResumableSub {
public ResumableSub_loadTransponder(vehicleonly parent) {
this.parent = parent;
}
vehicleonly parent;
int limit29;
int step29;
String _note = "";
String _transdata = "";
boolean _connected = false;
httpjob _j = null;
String _res = "";
int _pos = 0;
int _neg = 0;
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.List _listoffeedback = null;
int _colourloop = 0;
String _mycolour = "";
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _retcode = null;

@Override
public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
        switch (state) {
            case -1:
break;

case 0:
this.state = 1;
_note = starter._cursvehicles.GetString("Transponder");
_transdata = "";
_transdata = "";
continue;

case 1:
this.state = 32;
// Gate on UseOLData; off shows the transponder notes with the enable message.
if (starter._manager.GetBoolean("UseOLData")) {
this.state = 3;
continue;
}
this.state = 31;
continue;

case 3:
this.state = 4;
vehicleonly.mostCurrent._webtransponder.LoadHtml("<h2>Checking for Feedback</h2><br>Please wait....");
// resumes in state 33 with the connection result
Common.WaitFor("complete", vehicleonly.processBA, this, vehicleonly._checkconnected());
this.state = 33;
break;

case 4:
this.state = 29;
if (_connected) {
this.state = 6;
continue;
}
this.state = 28;
continue;

case 6:
this.state = 7;
_j = new httpjob();
_j._initialize(vehicleonly.processBA,"",vehicleonly.getObject());
// VehicleID is _tempid, which activity_create sets before this loader's first wait returns.
_j._download2("https://www.vehicle-feedback.example/getRemoteInfo.php",new String[]{"Action","getTransFeedback","VehicleID",vehicleonly._tempid});
// resumes in state 34 when the job is done
Common.WaitFor("jobdone", vehicleonly.processBA, this, _j);
this.state = 34;
break;

case 7:
this.state = 26;
if (_j._success) {
this.state = 9;
continue;
}
this.state = 25;
continue;

case 9:
this.state = 10;
_res = "";
_pos = 0;
_neg = 0;
_pos = 0;
_neg = 0;
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_res = _j._getstring();
Common.LogImpl("012190717",_res,Colors.Blue);
_parser.Initialize(_res);
_listoffeedback = new anywheresoftware.b4a.objects.collections.List();
_listoffeedback = _parser.NextArray();
Common.LogImpl("012190721","List size - "+BA.NumberToString(_listoffeedback.getSize()),0);
_transdata = "<br><h2>User Feedback ("+BA.NumberToString(_listoffeedback.getSize())+")</h2>";
_colourloop = 0;
_mycolour = "";
_colourloop = 1;
continue;

case 10:
this.state = 23;
if (_listoffeedback.getSize()>0) {
this.state = 12;
}
continue;

case 12:
this.state = 13;
continue;

case 13:
// for i = 0 to size - 1
this.state = 22;
step29 = 1;
// Loop i = 0 to size - 1 through states 35, 15, 16, 21 and 36.
limit29 = _listoffeedback.getSize()-1;
_i = 0;
this.state = 35;
continue;

case 15:
this.state = 16;
_retcode = new anywheresoftware.b4a.objects.collections.Map();
_retcode.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_listoffeedback.Get(_i)));
_pos = (int) BA.ObjectToNumber(_retcode.Get("Positive"));
Common.LogImpl("012190731","Pos - "+BA.ObjectToString(_retcode.Get("Positive")),0);
_neg = (int) BA.ObjectToNumber(_retcode.Get("Negitive"));
Common.LogImpl("012190733","neg - "+BA.ObjectToString(_retcode.Get("Negitive")),0);
continue;

case 16:
this.state = 21;
if (_colourloop==1) {
this.state = 18;
continue;
}
this.state = 20;
continue;

case 18:
this.state = 21;
_mycolour = "lavender";
_colourloop = 2;
continue;

case 20:
this.state = 21;
_colourloop = 1;
_mycolour = "lightcyan";
continue;

case 21:
this.state = 36;
_transdata = _transdata+"<table style='text-align: left; width: 100%;' border='1' cellpadding='2' cellspacing='2'>";
_transdata = _transdata+"<tbody>";
_transdata = _transdata+"<tr>";
_transdata = _transdata+"<td bgcolor='"+_mycolour+"'>";
_transdata = _transdata+routines._createnotes(vehicleonly.mostCurrent.activityBA,BA.ObjectToString(_retcode.Get("Feedback")))+"<br>";
_transdata = _transdata+"<table style='text-align: left; width: 100%;' border='0' cellpadding='2' cellspacing='2'>";
_transdata = _transdata+"<tbody>";
_transdata = _transdata+"<tr>";
// Vote links for transponders use hosts ending in _a and _d plus the escaped FeedbackID;
// _wv1_overrideurl maps them to addPosTransponder and addNegTransponder.
_transdata = _transdata+"<td style='vertical-align: middle; text-align: center;'>("+BA.NumberToString(_pos)+") <a href='http://transponder_a.com/"+ResumableSub_InfoFBDone_Click._htmltext(BA.ObjectToString(_retcode.Get("FeedbackID")))+"'>{^thumbup.gif,35^}</a></td>";
_transdata = _transdata+"<td style='vertical-align: middle; text-align: center;'>("+BA.NumberToString(_neg)+") <a href='http://transponder_d.com/"+ResumableSub_InfoFBDone_Click._htmltext(BA.ObjectToString(_retcode.Get("FeedbackID")))+"'>{^thumbdown.gif,35^}</a></td>";
_transdata = _transdata+"</tr>";
_transdata = _transdata+"</tbody>";
_transdata = _transdata+"</table>";
_transdata = _transdata+"</td></tr>";
_transdata = _transdata+"</tbody>";
_transdata = _transdata+"</table><br>";
Common.LogImpl("012190767","Trans FB ID - "+BA.ObjectToString(_retcode.Get("FeedbackID")),Colors.Red);
continue;

case 22:
this.state = 23;
continue;

case 23:
this.state = 26;
_transdata = routines._createnotes(vehicleonly.mostCurrent.activityBA,_transdata);
continue;

case 25:
this.state = 26;
_transdata = "<h2>User Feedback Unavailable at this time</h2>";
continue;

case 26:
this.state = 29;
_j._release();
continue;

case 28:
this.state = 29;
_transdata = "<h2>User Feedback Unavailable No internet</h2>";
continue;

case 29:
this.state = 32;
continue;

case 31:
this.state = 32;
_transdata = "<br><hr><h2>User Feedback Unavailable</h2>Go to Lara Settings to enable Internet data useage";
continue;

case 32:
this.state = -1;
// The note read in state 0 gets a trailing <br> and goes through routines._createnotes before the
// feedback is appended.
_note = _note+"<br>";
_note = routines._createnotes(vehicleonly.mostCurrent.activityBA,_note);
vehicleonly.mostCurrent._webtransponder.LoadHtml(_note+_transdata);
_transdata = "";
_note = "";
continue;

case 33:
this.state = 4;
_connected = (Boolean) result[0];
continue;

case 34:
this.state = 7;
_j = (httpjob) result[0];
continue;

case 35:
// loop test
this.state = 22;
if ((step29 > 0 && _i <= limit29) || (step29 < 0 && _i >= limit29)) this.state = 15;
continue;

case 36:
this.state = 35;
_i = _i + 0 + step29;
continue;

default:
continue;
            }
            return;
        }
    }
}

    /**
     * Handles a side-menu tap: fixed values 7, 9 and 10 open DTC, a transponder tool for the
     * current make, or the chip chart; values above 11 open the tool whose row was tapped. The
     * menu is rebuilt first and hidden at the end, and _currmenu keeps the tapped value except
     * where a branch resets it to 1.
     */
    public static String _lvlmenu_itemclick(int position, Object value) throws Exception {
        _createmenu();
        _currmenu = (int) BA.ObjectToNumber(value);
        mostCurrent._btnread.setVisible(false);
        // switchObjectToInt returns 0, 1 or 2 for values 7, 9 and 10, and -1 for anything else.
        switch (BA.switchObjectToInt(value, 7, 9, 10)) {
            case 0:
                {
                    _currmenu = 1;
                    // _currmenu is reset to 1 before the DTC screen starts.
                    Common.StartActivity(processBA, dtc.getObject());
                    break;
                }
            case 1:
                {
                    // Notes are saved before another screen opens.
                    _ettoolsave();
                    // One make starts the tris screen, two others the pin screen, and any other
                    // make starts nothing.
                    if (starter._currentmake.equals("Toyota")) {
                        Common.StartActivity(processBA, tris.getObject());
                        break;
                    }
                    if (!starter._currentmake.equals("Nissan")) {
                        if (!starter._currentmake.equals("Chrysler")) {
                            break;
                        }
                    }
                    Common.StartActivity(processBA, pin.getObject());
                    break;
                }
            case 2:
                {
                    _ettoolsave();
                    // The chart comes from the assets; when the file is missing nothing changes.
                    if (File.Exists(File.getDirAssets(), "chips.html")) {
                        String html = File.GetText(File.getDirAssets(), "chips.html");
                        mostCurrent._vehiclelabel.setText(BA.ObjectToCharSequence("Transponder Conversion Chart"));
                        mostCurrent._wvchips.LoadHtml(html);
                        // The chart web view covers the whole activity.
                        mostCurrent._wvchips.SetLayout(0, 0, mostCurrent._activity.getWidth(),
                                mostCurrent._activity.getHeight());
                        mostCurrent._wvchips.setVisible(true);
                    }
                    break;
                }
            default:
                break;
        }
        // Entries after the fixed menu items are tools: "<type> <tool id>"
        if (BA.ObjectToNumber(value) > 11.0) {
            String menuText = BA.ObjectToString(mostCurrent._menuitems.Get((int) BA.ObjectToNumber(value)));
            // The type is taken as the first character and the id from index 2, so text "3 AB12"
            // gives type "3" and tool "AB12"; this assumes a one-character type.
            String toolType = BA.ObjectToString(menuText.charAt(0));
            starter._currenttool = menuText.substring(2);
            _currmenu = 1;
            // Any open cursor1 is closed before it is reused for the tool query.
            if (starter._cursor1.IsInitialized()) starter._cursor1.Close();
            starter._cursor1.setObject(main._sql1.ExecQuery2("SELECT * FROM Tool WHERE ToolID = ? AND ToolType = ?",
                    new String[]{starter._currenttool, toolType}));
            if (starter._cursor1.getRowCount() > 0) {
                starter._cursor1.setPosition(0);
                // The ToolType text is parsed as a double and truncated for tools2.
                tools2._tooltype = (int) Double.parseDouble(starter._cursor1.GetString("ToolType"));
                Common.StartActivity(processBA, keyview.getObject());
            }
        }
        mostCurrent._larasm.HideMenus();
        return "";
    }

    public static String _mnu_click() throws Exception {
        // The tab is chosen by the sender's text, so captions must match these strings exactly.
        // The menu lists OBD before Locks, the tabs Parts (3) before OBD (4).
        switch (BA.switchObjectToInt(BA.ObjectToString(Common.Sender(mostCurrent.activityBA)), "General Info",
                "Transponder", "Remote", "OBD", "Locks", "User Notes")) {
            case 0:
                mostCurrent._tabstrip1.ScrollTo(0, true);
                break;
            case 1:
                mostCurrent._tabstrip1.ScrollTo(1, true);
                break;
            case 2:
                mostCurrent._tabstrip1.ScrollTo(2, true);
                break;
            case 3:
                mostCurrent._tabstrip1.ScrollTo(4, true);
                break;
            case 4:
                mostCurrent._tabstrip1.ScrollTo(3, true);
                break;
            case 5:
                mostCurrent._tabstrip1.ScrollTo(5, true);
                break;
            default:
                break;
        }
        return "";
    }

    public static String _print_finish() throws Exception {
        Common.LogImpl("011927553", "Page printed", 0);
        return "";
    }

    /**
     * Empty: this activity keeps no process globals of its own.
     */
    public static String _process_globals() throws Exception {
        return "";
    }

    /**
     * All editor toolbar buttons share this handler; the sender is matched against the ten button
     * wrappers in order and the index picks the command.
     */
    public static String _rebtnclick_click() throws Exception {
        ButtonWrapper button = new ButtonWrapper();
        button.setObject((Button) Common.Sender(mostCurrent.activityBA));
        switch (BA.switchObjectToInt(button, mostCurrent._btnh1, mostCurrent._btnh2, mostCurrent._btnb,
                mostCurrent._btni, mostCurrent._btnundo, mostCurrent._btnaleft, mostCurrent._btnacentre,
                mostCurrent._btnlist, mostCurrent._btnnumlist, mostCurrent._btnsave)) {
            case 0:
                mostCurrent._riched.setHeading(1);
                break;
            case 1:
                mostCurrent._riched.setHeading(2);
                break;
            case 2:
                mostCurrent._riched.setBold();
                break;
            case 3:
                mostCurrent._riched.setItalic();
                break;
            case 4:
                mostCurrent._riched.undo();
                break;
            case 5:
                mostCurrent._riched.setAlignLeft();
                break;
            case 6:
                mostCurrent._riched.setAlignCenter();
                break;
            case 7:
                mostCurrent._riched.setBullets();
                break;
            case 8:
                mostCurrent._riched.setNumbers();
                break;
            case 9:
                {
                    // The save button writes the notes file at once, if they changed.
                    _ettoolsave();
                    break;
                }
            default:
                break;
        }
        return "";
    }

    public static String _riched_textchanged(String text) throws Exception {
        // Every edit marks the notes dirty; nothing is written until _ettoolsave runs.
        _changed = true;
        return "";
    }

    public static String _softwaretext_focuschanged(boolean hasFocus) throws Exception {
        if (hasFocus) {
            // While the search field has focus the key panel moves to the top of its parent;
            // losing focus puts it back 2 dip below the remote list, where _keydiytable_cellclick
            // also places it.
            mostCurrent._kdpanel.setTop(0);
        } else {
            mostCurrent._kdpanel.setTop(mostCurrent._kdremotelist.getTop() + mostCurrent._kdremotelist.getHeight()
                    + Common.DipToCurrent(2));
        }
        return "";
    }

    public static String _softwaretext_textchanged(String oldText, String newText) throws Exception {
        SQL.CursorWrapper cursor = new SQL.CursorWrapper();
        // Each change clears the table and searches again; the new text is wrapped in % and bound
        // twice, so "ab" matches any partNo or fccid containing ab, and an empty text matches
        // every row whose partNo or fccid is non-null.
        mostCurrent._keydiytable._clearall();
        cursor.setObject(main._sql1.ExecQuery2("SELECT * FROM KeyDIY WHERE partNo LIKE ? OR fccid LIKE ?",
                new String[]{"%" + newText + "%", "%" + newText + "%"}));
        if (cursor.getRowCount() > 0) {
            int lastRow = cursor.getRowCount() - 1;
            for (int row = 0; row <= lastRow; row++) {
                cursor.setPosition(row);
                // Column 0 gets the ID that cell clicks read back.
                mostCurrent._keydiytable._addrow(new String[]{cursor.GetString("ID"), cursor.GetString("partNo"),
                        cursor.GetString("frequency"), cursor.GetString("fccid")});
            }
            // Widths are set again only when rows were found.
            mostCurrent._keydiytable._setcolumnswidths(new int[]{0, Common.PerXToCurrent(65.0F, mostCurrent.activityBA),
                    Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                    Common.PerXToCurrent(25.0F, mostCurrent.activityBA)});
        }
        cursor.Close();
        return "";
    }

    public static String _tabstrip1_pageselected(int position) throws Exception {
        Common.LogImpl("011272193", "Current page: " + Common.SmartStringFormatter("", position), 0);
        routines._writelog(mostCurrent.activityBA, "Current page: " + Common.SmartStringFormatter("", position));
        // Notes are saved whenever the page changes, so edits on the notes tab are written on
        // leaving it.
        _ettoolsave();
        // Highlight the selected tab label
        LabelWrapper label = new LabelWrapper();
        BA.IterableList labels = _getalltablabels(mostCurrent._tabstrip1);
        int size = labels.getSize();
        for (int index = 0; index < size; index++) {
            label.setObject((TextView) labels.Get(index));
            // The selected tab's label turns blue and every other one red, the same colours
            // activity_create gives the first page.
            if (index == position) {
                label.setTextColor(Colors.Blue);
            } else {
                label.setTextColor(Colors.Red);
            }
        }
        return "";
    }

    public static void _transfbdone_click() throws Exception {
        // The sub starts with a null parent; its retry path calls this method again.
        new ResumableSub_TransFBDone_Click(null).resume(processBA, null);
    }
// Builds the transponder feedback from the text box and the chip picked in the chip table, and
// posts it to the remote server.
public static class ResumableSub_TransFBDone_Click extends BA.ResumableSub {
public ResumableSub_TransFBDone_Click(lishi.assistand.tony.stewardgmail.com.vehicleonly parent) {
this.parent = parent;
}
lishi.assistand.tony.stewardgmail.com.vehicleonly parent;
boolean _success = false;
boolean _connected = false;
String _tempfeedback = "";
boolean _savefb = false;
httpjob _jo = null;
JSONParser _jp = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                return;

case 0:
this.state = 1;
_success = Common.False;
break;

case 1:
this.state = 57;
if (starter._usersname.length()<2) {
this.state = 3;
}else {
this.state = 5;
}
break;

case 3:
this.state = 57;
Common.ToastMessageShow(BA.ObjectToCharSequence("It appears you haven't registered LARA? You can not leave feedback or earn loyalty points"),Common.True);
break;

case 5:
this.state = 6;
// Disabled until state 46, which the connected and offline paths both reach.
vehicleonly.mostCurrent._transfbdone.setEnabled(Common.False);
Common.WaitFor("complete", vehicleonly.processBA, this, vehicleonly._checkconnected());
this.state = 58;
return;

case 58:
this.state = 6;
_connected = (Boolean) result[0];
break;

case 6:
this.state = 46;
if (_connected==Common.True) {
this.state = 8;
}else {
this.state = 45;
}
break;

case 8:
this.state = 9;
_tempfeedback = "";
_savefb = Common.False;
_jo = new httpjob();
// The text begins with the date, then the name line.
_tempfeedback = DateTime.Date(DateTime.getNow())+" - ";
break;

case 9:
this.state = 14;
if (vehicleonly.mostCurrent._cbusertransponder.getChecked()==Common.False) {
this.state = 11;
}else {
this.state = 13;
}
break;

case 11:
this.state = 14;
_tempfeedback = _tempfeedback+ResumableSub_InfoFBDone_Click._htmltext(starter._usersname)+"<br>";
break;

case 13:
this.state = 14;
// The name is wrapped in {` and `} so that the feedback list leaves it out.
_tempfeedback = _tempfeedback+"{`"+ResumableSub_InfoFBDone_Click._htmltext(starter._usersname)+"`}<br>";
break;

case 14:
this.state = 17;
// -1 means no chip was picked.
if (vehicleonly._selectedchip>-1) {
this.state = 16;
}
break;

case 16:
this.state = 17;
// The chip goes in as a {@LID@} marker, which the feedback list expands into the chip's table.
_tempfeedback = _tempfeedback+"{@"+vehicleonly.mostCurrent._chiptable._getvalue((int) (0),vehicleonly._selectedchip)+"@}";
_savefb = Common.True;
break;

case 17:
this.state = 20;
if (vehicleonly.mostCurrent._transfeedbacktext.getText().length()>0) {
this.state = 19;
}
break;

case 19:
this.state = 20;
// For example chip row 3 with LID 42 and typed text "works" give "<date> - bob<br>{@42@}works".
_tempfeedback = _tempfeedback+ResumableSub_InfoFBDone_Click._htmltext(vehicleonly.mostCurrent._transfeedbacktext.getText());
_savefb = Common.True;
break;

case 20:
this.state = 21;
_tempfeedback = _tempfeedback.replace("\n","<br>");
break;

case 21:
this.state = 44;
if (_savefb==Common.True) {
this.state = 23;
}else {
// Nothing to send is no failure, so no retry is offered; the panel closes as on the prompt's No.
_success = Common.True;
}
break;

case 23:
this.state = 24;
Common.ProgressDialogShow2(vehicleonly.mostCurrent.activityBA,BA.ObjectToCharSequence("Please Wait..."),Common.False);
_jo._initialize(vehicleonly.processBA,"",vehicleonly.getObject());
// VehicleID is _tempid; Positive is _fb_positive and Negitive a fixed 0.
_jo._download2("https://www.remote-info.example/getRemoteInfo.php",new String[]{"Action","addTransFeedback","VehicleID",vehicleonly._tempid,"Positive",BA.NumberToString(vehicleonly._fb_positive),"Negitive",BA.NumberToString(0),"Feedback",_tempfeedback,"Mail",starter._usersname});
Common.WaitFor("jobdone", vehicleonly.processBA, this, _jo);
this.state = 59;
return;

case 59:
this.state = 24;
_jo = (httpjob) result[0];
break;

case 24:
this.state = 27;
// A failed job keeps the panel open and _success false for the retry prompt.
if (_jo._success==Common.True) {
this.state = 26;
}
break;

case 26:
this.state = 27;
_jp = new JSONParser();
_jp.Initialize(_jo._getstring());
_success = Common.True;
vehicleonly.mostCurrent._transfeedbackpanel.setVisible(Common.False);
vehicleonly.mostCurrent._leavetransfeedback.setVisible(Common.True);
vehicleonly.mostCurrent._btncart.setVisible(Common.True);
vehicleonly.mostCurrent._btnaddimage.setVisible(Common.False);
vehicleonly.mostCurrent._btntimertransponder.setVisible(Common.True);
vehicleonly.mostCurrent._btnvintransponder.setVisible(Common.True);
break;

case 27:
this.state = 44;
Common.ProgressDialogHide();
_jo._release();
// Points are marked active and the transponder page reloaded after every job.
main._pointsactive = Common.True;
vehicleonly._loadtransponder();
break;

case 44:
this.state = 46;
break;

case 45:
this.state = 46;
_success = Common.False;
break;

case 46:
this.state = 47;
vehicleonly.mostCurrent._transfbdone.setEnabled(Common.True);
break;

case 47:
this.state = 56;
// Failure leads to the retry prompt; success with nothing to send closes the panel in state 54.
if (_success==Common.False) {
this.state = 49;
}else if (_savefb==Common.False) {
this.state = 54;
}
break;

case 49:
this.state = 50;
Common.Msgbox2Async(BA.ObjectToCharSequence("Retry?"),BA.ObjectToCharSequence("No Internet"),"Yes","","No",(CanvasWrapper.BitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(Common.Null))),vehicleonly.processBA,Common.False);
Common.WaitFor("msgbox_result", vehicleonly.processBA, this, null);
this.state = 60;
return;

case 60:
this.state = 50;
_result = (Integer) result[0];
break;

case 50:
this.state = 55;
if (_result==DialogResponse.POSITIVE) {
this.state = 52;
}else {
this.state = 54;
}
break;

case 52:
this.state = 55;
// Yes starts a new run with the current text and chip; this run ends.
vehicleonly._transfbdone_click();
break;

case 54:
this.state = 55;
// Closing restores the leave-feedback, cart, timer and VIN buttons and hides the add-image button.
vehicleonly.mostCurrent._transfeedbackpanel.setVisible(Common.False);
vehicleonly.mostCurrent._leavetransfeedback.setVisible(Common.True);
vehicleonly.mostCurrent._btnaddimage.setVisible(Common.False);
vehicleonly.mostCurrent._btncart.setVisible(Common.True);
vehicleonly.mostCurrent._btntimertransponder.setVisible(Common.True);
vehicleonly.mostCurrent._btnvintransponder.setVisible(Common.True);
break;

case 55:
this.state = 56;
break;

case 56:
this.state = 57;
break;

case 57:
this.state = -1;
break;

default:
break;
            }
        }
}
}


    /**
     * Receives every link tapped in a web view raising wv1 events and dispatches by the link's
     * start. The tests are independent ifs, so a link matching several prefixes runs each matching
     * branch; the method always returns true, telling the web view the link was handled.
     */
    public static boolean _wv1_overrideurl(String url) throws Exception {
        Phone.Email email = new Phone.Email();
        WebViewWrapper webView = new WebViewWrapper();
        webView.setObject((WebView) Common.Sender(mostCurrent.activityBA));
        // The fixed mail link opens a mail intent to the same address with a subject naming the
        // current tool.
        if (url.equals("mailto:tips@contact.example")) {
            webView.StopLoading();
            email.To.Add("tips@contact.example");
            email.Subject = "New tip/correction for " + starter._currenttool;
            Common.StartActivity(processBA, email.GetIntent());
        }
        // Other mail links of this form are stopped and nothing else happens.
        if (url.startsWith("mailto:contributor")) {
            webView.StopLoading();
        }
        // The social page link is opened as a view intent on its plain http form.
        if (url.startsWith("https://www.facebook.com/ExampleKeyApp")) {
            IntentWrapper intent = new IntentWrapper();
            intent.Initialize("android.intent.action.VIEW", "http://www.facebook.com/ExampleKeyApp");
            webView.StopLoading();
            Common.StartActivity(processBA, intent.getObject());
        }
        if (url.startsWith("about:blank")) {
            // Value 3 matches no menu case and is not above 11, so this rebuilds and hides the
            // menu, hides the Read button and stores 3 as the last menu value.
            _lvlmenu_itemclick(1, 3);
        }
        // Code links carry the series and the table as the last two path parts
        if (url.startsWith("http://code.com")) {
            webView.StopLoading();
            int lastSlash = url.lastIndexOf("/");
            // For example a path ending "/S1/T2" gives table T2 and series S1 before the code
            // lookup screen starts.
            starter._codetable = url.substring(lastSlash + 1);
            url = url.substring(0, lastSlash);
            int previousSlash = url.lastIndexOf("/");
            starter._codeseries = url.substring(previousSlash + 1);
            Common.StartActivity(processBA, "CodeLookup");
        }
        // Rating links: "<section>_a" is a positive vote, anything else a negative one
        if (url.startsWith("http://remote")) {
            webView.StopLoading();
            mostCurrent._webremote.StopLoading();
            // The id is whatever follows the last slash, for example "15" from a link ending
            // "/15".
            String entryId = url.substring(url.lastIndexOf("/") + 1);
            if (url.startsWith("http://remote_a")) {
                _addposremote(entryId);
            } else {
                _addnegremote(entryId);
            }
        }
        // Parts links work the same way, stopping the locks page and choosing the vote by the _a
        // suffix.
        if (url.startsWith("http://parts")) {
            webView.StopLoading();
            mostCurrent._weblocks.StopLoading();
            String entryId = url.substring(url.lastIndexOf("/") + 1);
            if (url.startsWith("http://parts_a")) {
                _addposparts(entryId);
            } else {
                _addnegparts(entryId);
            }
        }
        // Transponder votes: the _a host posts positive, any other transponder link negative.
        if (url.startsWith("http://transponder")) {
            webView.StopLoading();
            mostCurrent._webremote.StopLoading();
            String entryId = url.substring(url.lastIndexOf("/") + 1);
            if (url.startsWith("http://transponder_a")) {
                _addpostransponder(entryId);
            } else {
                _addnegtransponder(entryId);
            }
        }
        // Info votes, dispatched the same way with the entry id after the last slash.
        if (url.startsWith("http://info")) {
            webView.StopLoading();
            mostCurrent._webremote.StopLoading();
            String entryId = url.substring(url.lastIndexOf("/") + 1);
            if (url.startsWith("http://info_a")) {
                _addposinfo(entryId);
            } else {
                _addneginfo(entryId);
            }
        }
        // OBD votes stop the OBD page and pick the vote by the _a host.
        if (url.startsWith("http://obd")) {
            webView.StopLoading();
            mostCurrent._webobd.StopLoading();
            String entryId = url.substring(url.lastIndexOf("/") + 1);
            if (url.startsWith("http://obd_a")) {
                _addposobd(entryId);
            } else {
                _addnegobd(entryId);
            }
        }
        // Any https link is handed to another app through a view intent instead of loading here.
        if (url.startsWith("https://")) {
            webView.StopLoading();
            mostCurrent._webremote.StopLoading();
            IntentWrapper intent = new IntentWrapper();
            intent.Initialize("android.intent.action.VIEW", url);
            Common.StartActivity(processBA, intent.getObject());
        }
        // Links under the fixed http shop address are also opened outside.
        if (url.startsWith("http://shop.example/")) {
            webView.StopLoading();
            mostCurrent._webremote.StopLoading();
            IntentWrapper intent = new IntentWrapper();
            intent.Initialize("android.intent.action.VIEW", url);
            Common.StartActivity(processBA, intent.getObject());
        }
        return true;
    }

    public static String _wv1_pagefinished(String url) throws Exception {
        // One fixed page gets a toast telling the user which tab to choose.
        if (url.equalsIgnoreCase("http://www.etis.ford.com/vehicleSelection.do")) {
            Common.ToastMessageShow(BA.ObjectToCharSequence("Select 'Vehicle' Tab"), true);
        }
        // Any progress dialog is hidden after each page finishes loading.
        Common.ProgressDialogHide();
        return "";
    }
}
