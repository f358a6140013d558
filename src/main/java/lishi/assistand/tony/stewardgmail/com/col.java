/*
 * Runs one screen of a B4A Android app that lists code-table rows from a SQLite database and
 * narrows them by category, by make or by a keyblank chosen in a search dialog. The framework half
 * (onCreate, WaitForLayout, afterFirstLayout and the lifecycle overrides) keeps a static
 * process-wide BA and a per-instance activityBA. It waits until the root layout has been measured,
 * then raises globals, activity_create and activity_resume as named events. mostCurrent tracks the
 * instance in front and is cleared in onPause. The underscore-prefixed static methods hold the
 * screen's logic: activity_create, the spinner handlers and the resumable keyblank search rebuild
 * the shared _curstableinfo cursor and the list, and the list's row callbacks read that cursor by
 * row index. DelayedRefresh is queued through CallSubDelayed after each rebuild so the list
 * redraws once the current handler returns.
 */
package lishi.assistand.tony.stewardgmail.com;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Implements B4AActivity so the runtime can hand it menu items. The static handler methods further
 * down reach per-instance objects (views, cursors, activityBA) only through mostCurrent, so they
 * dereference null if they run while no instance is current.
 */
public class col extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause. WaitForLayout, afterFirstLayout,
	 * ResumeMessage and onPause compare against it so that work started for an instance that is no
	 * longer in front is dropped.
	 */
	public static col mostCurrent;
	/**
	 * True once WaitForLayout has seen a non-zero width and run afterFirstLayout. onCreate resets
	 * it so each new instance polls again.
	 */
	static boolean afterFirstLayout;
	/**
	 * Static, so it survives instance recreation. It is passed to activity_create as FirstTime and
	 * set to false right after that call, so only the first creation in the process sees true.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Built by the first onCreate in the process and reused by every later instance. Lifecycle
	 * hooks, events and the paused flag all go through it.
	 */
	public static BA processBA;
	/**
	 * Bound to this instance and its layout, and created only in afterFirstLayout. onResume uses
	 * its null state to tell a first create, which is still waiting for layout, from a real
	 * resume.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled by addMenuItem and read by onCreateOptionsMenu. It stays null when no item was added,
     * and that method then returns false.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
    public static final boolean fullScreen = false;
    public static final boolean includeTitle = true;
    /**
     * Holds an instance that paused without finishing, so the next onCreate in the same process
     * can finish it. It is weak so it does not keep that activity alive, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    	/**
    	 * Caches subExists results for activity_keypress and activity_keyup. Null means not looked
    	 * up yet; the first key event fills them and later events reuse the cached value.
    	 */
    	Boolean onKeySubExist = null;
    	Boolean onKeyUpSubExist = null;
    /**
     * Calls the static initializeProcessGlobals of the class named main under the application's
     * package name, using reflection. Any failure, including a missing class or method, is
     * rethrown as an unchecked exception.
     */
    public static void initializeProcessGlobals() {
    	try {
    		Class<?> c = Class.forName(BA.applicationContext.getPackageName() + ".main");
			c.getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
    	} catch (Exception e) {
    		throw new RuntimeException(e);
    	}
    }
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// Only the first instance in a process builds processBA and loads the handler table from
		// this class. A later instance instead finishes any earlier one still held in previousOne.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "lishi.assistand.tony.stewardgmail.com", "lishi.assistand.tony.stewardgmail.com.col");
			processBA.loadHtSubs(this.getClass());
	        // The display density, for example 2.0 on a screen with two pixels per dip, is handed
	        // to BALayout so that dip-based sizes scale to pixels.
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			// The p != this test keeps the instance being created from finishing itself.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (col).");
				p.finish();
			}
		}
        // Events stay marked as paused until afterFirstLayout or ResumeMessage clears the flag.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Drops the shared reference to the previous instance's BA, so nothing targets it before
        // afterFirstLayout installs the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so that the WaitForLayout poll created below runs afterFirstLayout for this
		// instance.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The poll is posted with a 5 ms delay only when startFromActivity returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a width, then copies the measured size into its
	 * layout params and runs afterFirstLayout once. It stops without rescheduling if the flag is
	 * already set or no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means layout has not happened yet, so the same runnable is posted
			// again.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Writes the measured height and width into the layout params, so the layout keeps the
			// size it was first measured at.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Second stage of creation, run once the layout is measured. Order matters: activityBA and the
	 * activity wrapper must exist before globals and activity_create run, because those handlers
	 * build views against mostCurrent.activityBA. Process globals are set up before instance
	 * globals, and resume is raised only after create.
	 */
	private void afterFirstLayout() {
        // A stale instance whose poll fired after a newer instance became current does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "lishi.assistand.tony.stewardgmail.com", "lishi.assistand.tony.stewardgmail.com.col");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets ViewWrapper.lastId before this instance creates its views.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode, SHELL is raised only for the first creation, and CREATE hands this
        // activity's BA objects over before the wrapper is reinitialized.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "lishi.assistand.tony.stewardgmail.com.col", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
     // initializeProcessGlobals runs on every first layout, not just the first one in the process.
     initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (col) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// mostCurrent can change while activity_create runs (onPause sets it to null). In that
		// case resume is not raised here.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (col) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and above the options menu is invalidated through reflection, so items added
        // during activity_create are shown. Any exception is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Builds the options menu from menuItems. A hook that returns true takes over completely. With
	 * no items the method returns false, and no menu is shown.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                // When an activity_actionbarhomeclick handler exists, the action bar's home button
                // is enabled through reflection. Any failure is printed and menu building
                // continues.
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			return true;		
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // The value 1 passed to setShowAsAction is SHOW_AS_ACTION_IF_ROOM, so items
                    // flagged addToBar move to the action bar when it has space.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Event names are lower-cased with BA.cul, so an item whose eventName is Save raises
			// save_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // The action bar home button raises activity_actionbarhomeclick and is reported as handled.
    // Every other item goes to the default handling.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    } else {
        return super.onOptionsItemSelected(item); 
    }
}
@Override
 public boolean onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    
	    // The hook's result is ignored; returning true keeps the menu displayable.
	    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }   
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises <eventName>_click with the item's title as the sender, and always reports the click
	 * as handled.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Serves as the target class for CallSubDelayed calls, such as the DelayedRefresh requests
     * further down.
     */
    public static Class<?> getObject() {
		return col.class;
	}
	/**
	 * Raises activity_keypress and applies its result. Null or true consumes the key. False on the
	 * back key finishes the activity and still consumes the key. False on any other key returns
	 * false, so the caller falls back to default handling.
	 */
	private class HandleKeyDelayed implements Runnable {
		/**
		 * Set before the runnable is posted, for the case where the key is handled later on the
		 * handler.
		 */
		int keyCode;
		public void run() {
			runDirectly(keyCode);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    /**
     * Hooks get the key first, then activity_keypress if that sub exists. From API 18 on, the back
     * key is consumed at once and the event is raised later on the handler, so a false result can
     * only finish the activity, never reach super. Other keys are raised synchronously and reach
     * super when the handler returns false.
     */
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
    	if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
    		return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.keyCode = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				if (hk.runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override 
	public boolean onKeyUp(int keyCode, KeyEvent event) {
    	// Same pattern as onKeyDown but without the deferred back-key path: an activity_keyup
    	// handler returning null or true consumes the key.
    	if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
    		return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent, so later getIntent calls return this one rather than the one
		// that started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Skips instances that never finished creation (_activity still null) and instances that are
     * not current. For the current one it dismisses any message box, raises activity_pause with
     * UserClosed set to isFinishing, and clears mostCurrent. If the activity is not finishing, it
     * is remembered in previousOne so a later onCreate can finish it.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
        anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (col) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
		// Cleared on every destroy, even when previousOne points to another instance.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // The instance becomes current again before any resume message is posted, so
        // ResumeMessage's identity check passes unless another instance takes over first.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Runs on the handler after onResume. It does nothing if mostCurrent is null or is not the
     * instance it was posted for. It checks again after logging before it raises activity_resume.
     */
    private static class ResumeMessage implements Runnable {
    	/**
    	 * Held weakly so a pending message does not keep a replaced activity alive.
    	 */
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			col mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (col) Resume **");
		    if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
		// processBA receives the full result first. The hook gets only the request and result
		// codes, not the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    /**
     * Raises the globals event, whose name matches _globals below, where this instance's views and
     * cursor wrappers are created.
     */
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Raises one activity_permissionresult event per permission. The flag is true when the
        // grant code is 0 (PERMISSION_GRANTED), so two requested permissions give two events.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == 0)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Process-level timer created in _process_globals. Its interval is the system scroll delay, and
 * its tick hides lblInfo.
 */
public static anywheresoftware.b4a.objects.Timer _disaptimer = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _makesspinner = null;
/**
 * Static, although _globals and _makesspinner_itemclick write it through mostCurrent. It holds the
 * MakeID of the last make found by name.
 */
public static String _currmakeid = "";
/**
 * _cursmakecode is opened and closed within _makesspinner_itemclick. _curstableinfo stays open
 * after a rebuild, because the row callbacks and click handlers read it until the next rebuild
 * closes it.
 */
public anywheresoftware.b4a.sql.SQL.CursorWrapper _cursmakecode = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _curstableinfo = null;
/**
 * Header geometry set in _globals: 50 dip tall, five column widths in pixels, and a 1 dip divider
 * that is shared with the list rows.
 */
public static int _headerheight = 0;
public static int[] _widths = null;
public static int _dividerwidth = 0;
public anywheresoftware.b4a.objects.LabelWrapper _lblinfo = null;
/**
 * The last first-visible row handled by _ulv_scrolled. It starts at -1, so the first scroll report
 * always counts as a change.
 */
public static int _oldfirstvisibleitem = 0;
public anywheresoftware.b4a.objects.SpinnerWrapper _typespinner = null;
/**
 * The selected TypeSpinner index: 0 is Automotive, 1 Other Common, 2 Keyblank. It is also the
 * Style value in the TableInfo query for the all-rows case.
 */
public static int _curtype = 0;
/**
 * The list view. Its rows are built by _cell_rowlayoutcreator and filled by
 * _cell_rowcontentfiller.
 */
public flm.b4a.ultimatelistview.UltimateListViewWrapper _ulv = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlheader = null;
public b4a.example.dateutils _dateutils = null;
/**
 * Module references. _main supplies SQL1, and _starter holds the cursors and the codetable and
 * codeseries values shared with other screens.
 */
public lishi.assistand.tony.stewardgmail.com.main _main = null;
public lishi.assistand.tony.stewardgmail.com.settingsact _settingsact = null;
public lishi.assistand.tony.stewardgmail.com.keyview _keyview = null;
public lishi.assistand.tony.stewardgmail.com.pin _pin = null;
public lishi.assistand.tony.stewardgmail.com.vehicleonly _vehicleonly = null;
public lishi.assistand.tony.stewardgmail.com.about _about = null;
public lishi.assistand.tony.stewardgmail.com.tris _tris = null;
public lishi.assistand.tony.stewardgmail.com.codelookup _codelookup = null;
public lishi.assistand.tony.stewardgmail.com.tools2 _tools2 = null;
public lishi.assistand.tony.stewardgmail.com.starter _starter = null;
public lishi.assistand.tony.stewardgmail.com.routines _routines = null;
public lishi.assistand.tony.stewardgmail.com.uploadimage _uploadimage = null;
public lishi.assistand.tony.stewardgmail.com.statemanager _statemanager = null;
public lishi.assistand.tony.stewardgmail.com.registration _registration = null;
public lishi.assistand.tony.stewardgmail.com.coderoutines _coderoutines = null;
public lishi.assistand.tony.stewardgmail.com.alarm _alarm = null;
public lishi.assistand.tony.stewardgmail.com.dtc _dtc = null;
public lishi.assistand.tony.stewardgmail.com.helpmodule _helpmodule = null;
public lishi.assistand.tony.stewardgmail.com.multipartpost _multipartpost = null;
public lishi.assistand.tony.stewardgmail.com.b4xdialog _dialog = null;
public lishi.assistand.tony.stewardgmail.com.newfeatures _newfeatures = null;
public lishi.assistand.tony.stewardgmail.com.swiftbutton _swiftkeyblank = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public lishi.assistand.tony.stewardgmail.com.b4xsearchtemplate _searchtemplate = null;
public lishi.assistand.tony.stewardgmail.com.timer _timer = null;
public lishi.assistand.tony.stewardgmail.com.vin _vin = null;
public lishi.assistand.tony.stewardgmail.com.httputils2service _httputils2service = null;
/**
 * Builds the screen. It loads COLLayout and fills MakesSpinner with All Makes plus each make name
 * that has a MakeCodeTable row. It fills TypeSpinner with three categories and draws five header
 * labels. It then adds the list below the header and MakesSpinner, spanning full width and 100%y
 * minus the header height, and adds lblInfo as a hidden 70 by 60 dip box centred on screen.
 * Finally it prepares the dialog and the timer, and lists every style 0 row through
 * _makesspinner_itemclick(0, ...). It relies on _globals having already set the widths and created
 * the views.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
String _makename = "";
int _cleft = 0;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
anywheresoftware.b4a.agraham.reflection.Reflection _refl = null;
 //BA.debugLine="Sub Activity_Create(FirstTime As Boolean)";
 //BA.debugLine="Activity.LoadLayout(\"COLLayout\")";
mostCurrent._activity.LoadLayout("COLLayout",mostCurrent.activityBA);
 //BA.debugLine="starter.curs_make = Main.SQL1.ExecQuery (\"Select";
mostCurrent._starter._cursmake.setObject(mostCurrent._main._sql1.ExecQuery("Select v.* from VehicleMakes As v, MakeCodeTable As m where v.MakeID = m.MakeID ORDER BY LOWER(v.MakeName)"));
 //BA.debugLine="MakesSpinner.Add(\"All Makes\")";
mostCurrent._makesspinner.Add("All Makes");
 //BA.debugLine="If starter.curs_make.RowCount > 0 Then";
if (mostCurrent._starter._cursmake.getRowCount()>0) { 
 //BA.debugLine="For i = 0 To starter.curs_make.RowCount - 1";
{
// A generic B4A For loop. With step 1 it runs i from 0 to RowCount - 1. The IndexOf check drops
// duplicates from the join, so a make with three MakeCodeTable rows is added once.
final int step8 = 1;
final int limit8 = (int) (mostCurrent._starter._cursmake.getRowCount()-1);
for (int i = (int) (0) ; (step8 > 0 && i <= limit8) || (step8 < 0 && i >= limit8); i = ((int)(0 + i + step8))  ) {
 //BA.debugLine="starter.curs_make.Position = i";
mostCurrent._starter._cursmake.setPosition(i);
 //BA.debugLine="Dim MakeName As String = starter.curs_make.GetS";
_makename = mostCurrent._starter._cursmake.GetString("MakeName");
 //BA.debugLine="If MakesSpinner.IndexOf(MakeName) < 0 Then";
if (mostCurrent._makesspinner.IndexOf(_makename)<0) { 
 //BA.debugLine="MakesSpinner.Add(MakeName)";
mostCurrent._makesspinner.Add(_makename);
 };
 }
};
 };
 //BA.debugLine="starter.curs_make.Close";
mostCurrent._starter._cursmake.Close();
 //BA.debugLine="TypeSpinner.Add(\"Automotive\")";
mostCurrent._typespinner.Add("Automotive");
 //BA.debugLine="TypeSpinner.Add(\"Other Common\")";
mostCurrent._typespinner.Add("Other Common");
 //BA.debugLine="TypeSpinner.Add(\"Keyblank\")";
mostCurrent._typespinner.Add("Keyblank");
 //BA.debugLine="curType = 0";
_curtype = (int) (0);
 //BA.debugLine="Dim lbl(5) As Label";
final anywheresoftware.b4a.objects.LabelWrapper[] _lbl = new anywheresoftware.b4a.objects.LabelWrapper[(int) (5)];
{
// Five empty label wrappers, one per column header. Each one is initialized inside the loop below.
int d0 = _lbl.length;
for (int i0 = 0;i0 < d0;i0++) {
_lbl[i0] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
;
 //BA.debugLine="Dim cLeft As Int = 0";
_cleft = (int) (0);
 //BA.debugLine="For i = 0 To 4";
{
// Lays out the header. Each label starts half a divider into its column and is one divider
// narrower than it. On a 1000 px wide screen with a 2 px divider, the widths are 320, 280, 220,
// 180 and 0, so the labels start at 1, 321, 601, 821 and 1001.
final int step19 = 1;
final int limit19 = (int) (4);
for (int i = (int) (0) ; (step19 > 0 && i <= limit19) || (step19 < 0 && i >= limit19); i = ((int)(0 + i + step19))  ) {
 //BA.debugLine="Dim cd As ColorDrawable";
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
 //BA.debugLine="cd.Initialize(Colors.Blue, DipToCurrent(6))";
_cd.Initialize(anywheresoftware.b4a.keywords.Common.Colors.Blue,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)));
 //BA.debugLine="lbl(i).Initialize(\"\")";
_lbl[i].Initialize(mostCurrent.activityBA,"");
 //BA.debugLine="lbl(i).Background = cd";
_lbl[i].setBackground(_cd.getObject());
 //BA.debugLine="lbl(i).TextColor = Colors.White";
_lbl[i].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 //BA.debugLine="lbl(i).TextSize = 18";
_lbl[i].setTextSize((float) (18));
 //BA.debugLine="lbl(i).Typeface = Typeface.DEFAULT_BOLD";
_lbl[i].setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
 //BA.debugLine="lbl(i).Gravity = Gravity.CENTER";
_lbl[i].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
 //BA.debugLine="Select i";
switch (BA.switchObjectToInt(i,(int) (0),(int) (1),(int) (2),(int) (3),(int) (4))) {
// The header texts follow column order. The fifth column, Ref, matches the TableID cell in the
// rows but has a width of 0% of the screen.
case 0: {
 //BA.debugLine="lbl(i).Text = \"Series\"";
_lbl[i].setText(BA.ObjectToCharSequence("Series"));
 break; }
case 1: {
 //BA.debugLine="lbl(i).Text = \"Typical\"";
_lbl[i].setText(BA.ObjectToCharSequence("Typical"));
 break; }
case 2: {
 //BA.debugLine="lbl(i).Text = \"Spaces\"";
_lbl[i].setText(BA.ObjectToCharSequence("Spaces"));
 break; }
case 3: {
 //BA.debugLine="lbl(i).Text = \"Type\"";
_lbl[i].setText(BA.ObjectToCharSequence("Type"));
 break; }
case 4: {
 //BA.debugLine="lbl(i).Text = \"Ref\"";
_lbl[i].setText(BA.ObjectToCharSequence("Ref"));
 break; }
}
// The tag stores the column index. cLeft grows by each column's width only after that column is
// placed, so it always marks the left edge of the column being placed.
;
 //BA.debugLine="lbl(i).Tag = i";
_lbl[i].setTag((Object)(i));
 //BA.debugLine="pnlHeader.AddView(lbl(i), (cLeft + DividerWidth";
mostCurrent._pnlheader.AddView((android.view.View)(_lbl[i].getObject()),(int) (_cleft+_dividerwidth/(double)2),(int) (0),_widths[i]-_dividerwidth,_headerheight);
 //BA.debugLine="cLeft = cLeft + widths(i)";
_cleft = (int) (_cleft+_widths[i]);
 }
};
 //BA.debugLine="ULV.Initialize(\"ULV\")";
mostCurrent._ulv.Initialize(mostCurrent.activityBA,(byte)(0),(int) (0),"","ULV");
 //BA.debugLine="ULV.DividerHeight = 0";
mostCurrent._ulv.setDividerHeight((int) (0));
 //BA.debugLine="ULV.FastScroller(True)";
mostCurrent._ulv.FastScroller(anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLine="ULV.SetStyle(1)";
mostCurrent._ulv.SetStyle(mostCurrent.activityBA,(byte) (1));
 //BA.debugLine="ULV.AddRowLayout(\"TABLE_ROW\", \"Cell_RowLayoutCre";
mostCurrent._ulv.AddRowLayout("TABLE_ROW","Cell_RowLayoutCreator","Cell_RowContentFiller",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),(byte)(5),_widths,_dividerwidth,anywheresoftware.b4a.keywords.Common.Colors.Gray,anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLine="Activity.AddView(ULV, 0, headerHeight + M";
mostCurrent._activity.AddView((android.view.View)(mostCurrent._ulv.getObject()),(int) (0),(int) (_headerheight+mostCurrent._makesspinner.getHeight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_headerheight));
 //BA.debugLine="Dim cd As ColorDrawable";
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
 //BA.debugLine="cd.Initialize(Colors.Blue, DipToCurrent(20))";
_cd.Initialize(anywheresoftware.b4a.keywords.Common.Colors.Blue,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
 //BA.debugLine="lblInfo.Initialize(\"\")";
mostCurrent._lblinfo.Initialize(mostCurrent.activityBA,"");
 //BA.debugLine="lblInfo.Background = cd";
mostCurrent._lblinfo.setBackground(_cd.getObject());
 //BA.debugLine="lblInfo.Gravity = Gravity.CENTER";
mostCurrent._lblinfo.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
 //BA.debugLine="lblInfo.TextColor = Colors.White";
mostCurrent._lblinfo.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 //BA.debugLine="lblInfo.TextSize = 24";
mostCurrent._lblinfo.setTextSize((float) (24));
 //BA.debugLine="lblInfo.Typeface = Typeface.DEFAULT_BOLD";
mostCurrent._lblinfo.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
 //BA.debugLine="Activity.AddView(lblInfo, 50%x - DipToCurrent(35";
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lblinfo.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35))),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (50),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
 //BA.debugLine="lblInfo.Visible = False";
mostCurrent._lblinfo.setVisible(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="dialog.Initialize(Activity)";
mostCurrent._dialog._initialize(mostCurrent.activityBA,(anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (java.lang.Object)(mostCurrent._activity.getObject()))));
 //BA.debugLine="dialog.Title = \"test\"";
mostCurrent._dialog._title /*String*/  = "test";
 //BA.debugLine="swiftKeyblank.mBase.Visible = False";
mostCurrent._swiftkeyblank._mbase.setVisible(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="Dim refl As Reflector : refl.Target = refl.RunStat";
_refl = new anywheresoftware.b4a.agraham.reflection.Reflection();
// Reads the system ViewConfiguration through reflection. Its getScrollDefaultDelay value, in
// milliseconds, becomes the DisapTimer interval, so the fast-scroll letter hides after that delay.
_refl.Target = _refl.RunStaticMethod("android.view.ViewConfiguration","get",new Object[]{_refl.GetContext(processBA)},new String[]{"android.content.Context"});
 //BA.debugLine="disapTimer.Initialize(\"DisapTimer\", refl.RunMethod";
_disaptimer.Initialize(processBA,"DisapTimer",BA.ObjectToLongNumber(_refl.RunMethod("getScrollDefaultDelay")));
 //BA.debugLine="MakesSpinner_ItemClick(0, \"All Makes\")";
_makesspinner_itemclick((int) (0),(Object)("All Makes"));
 //BA.debugLine="End Sub";
return "";
}
/**
 * Stops the letter timer so it does not tick while the screen is paused.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
 //BA.debugLine="Sub Activity_Pause (UserClosed As Boolean)";
 //BA.debugLine="disapTimer.Enabled = False";
_disaptimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="End Sub";
return "";
}
/**
 * Empty; the list is rebuilt only by the spinner and search handlers, not on resume.
 */
public static String  _activity_resume() throws Exception{
 //BA.debugLine="Sub Activity_Resume";
 //BA.debugLine="End Sub";
return "";
}
/**
 * Fills one cell of a row. Style is the column (0 Series, 1 Typical, 2 Spaces, 3 Type, 4 TableID)
 * and Index is the row in _curstableinfo. Even rows are white and odd rows light gray, so index 3
 * is gray.
 */
public static String  _cell_rowcontentfiller(long _id,String _value,anywheresoftware.b4a.objects.PanelWrapper _panel,byte _style,int _index) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
 //BA.debugLine="Sub Cell_RowContentFiller (ID As Long, Value As St";
 //BA.debugLine="If Index Mod 2 = 0 Then";
if (_index%2==0) { 
 //BA.debugLine="Panel.Color = Colors.White";
_panel.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 }else {
 //BA.debugLine="Panel.Color = Colors.LightGray";
_panel.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
 };
 //BA.debugLine="Dim lbl As Label : lbl = Panel.GetView(0)";
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
// The label added by _cell_rowlayoutcreator is the panel's child at position 0.
_lbl.setObject((android.widget.TextView)(_panel.GetView((int) (0)).getObject()));
 //BA.debugLine="Select Style";
switch (BA.switchObjectToInt(_style,(byte) (0),(byte) (1),(byte) (2),(byte) (3),(byte) (4))) {
// Only styles 0 and 1 move the cursor to Index. Styles 2 to 4 read whatever row the cursor was
// last moved to.
case 0: {
 //BA.debugLine="curstableinfo.Position = Index";
mostCurrent._curstableinfo.setPosition(_index);
 //BA.debugLine="lbl.Text = curstableinfo.GetString(\"Series\")";
_lbl.setText(BA.ObjectToCharSequence(mostCurrent._curstableinfo.GetString("Series")));
 break; }
case 1: {
 //BA.debugLine="curstableinfo.Position = Index";
mostCurrent._curstableinfo.setPosition(_index);
 //BA.debugLine="lbl.Text = curstableinfo.GetString(\"Typical\")";
_lbl.setText(BA.ObjectToCharSequence(mostCurrent._curstableinfo.GetString("Typical")));
 break; }
case 2: {
 //BA.debugLine="lbl.Text = curstableinfo.GetString(\"Spaces\")";
_lbl.setText(BA.ObjectToCharSequence(mostCurrent._curstableinfo.GetString("Spaces")));
 break; }
case 3: {
 //BA.debugLine="lbl.Text = curstableinfo.GetString(\"Type\")";
_lbl.setText(BA.ObjectToCharSequence(mostCurrent._curstableinfo.GetString("Type")));
 break; }
case 4: {
 //BA.debugLine="lbl.Text = curstableinfo.GetString(\"TableID\")";
_lbl.setText(BA.ObjectToCharSequence(mostCurrent._curstableinfo.GetString("TableID")));
 break; }
}
;
 //BA.debugLine="End Sub";
return "";
}
/**
 * Creates each cell's label once per panel: transparent, with black 14-point text. It is inset 10
 * dip on the left and right and 5 dip on the top and bottom, so a 50 dip tall panel gets a 40 dip
 * tall label.
 */
public static String  _cell_rowlayoutcreator(String _layout,anywheresoftware.b4a.objects.PanelWrapper _panel,byte _style) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
 //BA.debugLine="Sub Cell_RowLayoutCreator(Layout As String, Panel";
 //BA.debugLine="Dim lbl As Label: lbl.Initialize(\"\")";
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(mostCurrent.activityBA,"");
 //BA.debugLine="lbl.Color = Colors.Transparent";
_lbl.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
 //BA.debugLine="lbl.TextColor = Colors.Black";
_lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
 //BA.debugLine="lbl.TextSize = 14";
_lbl.setTextSize((float) (14));
 //BA.debugLine="lbl.Typeface = Typeface.DEFAULT";
_lbl.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT);
 //BA.debugLine="lbl.Gravity = Gravity.CENTER_VERTICAL";
_lbl.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
 //BA.debugLine="Panel.AddView(lbl, DipToCurrent(10), DipToCurrent";
_panel.AddView((android.view.View)(_lbl.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),_panel.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),_panel.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
 //BA.debugLine="End Sub";
return "";
}
/**
 * Runs through CallSubDelayed after a rebuild, so the new item count is already set when the list
 * is redrawn and scrolled back to the first row.
 */
public static String  _delayedrefresh() throws Exception{
 //BA.debugLine="Sub DelayedRefresh";
 //BA.debugLine="ULV.RefreshContent";
mostCurrent._ulv.RefreshContent();
 //BA.debugLine="ULV.JumpTo(0, False)";
mostCurrent._ulv.JumpTo((int) (0),anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="End Sub";
return "";
}
/**
 * Fires once after the scroll delay. The timer switches itself off and hides the letter until the
 * next fast-scroll move turns it back on.
 */
public static String  _disaptimer_tick() throws Exception{
 //BA.debugLine="Sub DisapTimer_Tick";
 //BA.debugLine="DisapTimer.Enabled = False";
_disaptimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="lblInfo.Visible = False";
mostCurrent._lblinfo.setVisible(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="End Sub";
return "";
}
/**
 * Creates this instance's views and cursor wrappers and sets the sizes. The widths are percentages
 * of screen width: 32, 28, 22, 18 and 0, which add up to 100%. afterFirstLayout runs this before
 * _activity_create, which reads these fields.
 */
public static String  _globals() throws Exception{
 //BA.debugLine="Sub Globals";
 //BA.debugLine="Private MakesSpinner As Spinner";
mostCurrent._makesspinner = new anywheresoftware.b4a.objects.SpinnerWrapper();
 //BA.debugLine="Private currMakeID As String = \"\"";
mostCurrent._currmakeid = "";
 //BA.debugLine="Private curs_make_code As Cursor";
mostCurrent._cursmakecode = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
 //BA.debugLine="Private curs_table_info As Cursor";
mostCurrent._curstableinfo = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
 //BA.debugLine="Private headerHeight As Int = DipToCurrent(50)";
_headerheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50));
 //BA.debugLine="Private widths(5) As Int = Array As Int(PerXToCur";
_widths = new int[]{anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (32),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (28),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (22),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (18),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA)};
 //BA.debugLine="Private DividerWidth As Int = DipToCurrent(1)";
_dividerwidth = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1));
 //BA.debugLine="Private lblInfo As Label";
mostCurrent._lblinfo = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLine="Private oldFirstVisibleItem = -1 As Int";
_oldfirstvisibleitem = (int) (-1);
 //BA.debugLine="Private TypeSpinner As Spinner";
mostCurrent._typespinner = new anywheresoftware.b4a.objects.SpinnerWrapper();
 //BA.debugLine="Private curType As Int = 0";
_curtype = (int) (0);
 //BA.debugLine="Private ULV As UltimateListView";
mostCurrent._ulv = new flm.b4a.ultimatelistview.UltimateListViewWrapper();
 //BA.debugLine="Private pnlHeader As Panel";
mostCurrent._pnlheader = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLine="Private dialog As B4XDialog";
mostCurrent._dialog = new lishi.assistand.tony.stewardgmail.com.b4xdialog();
 //BA.debugLine="Private xui As XUI";
mostCurrent._xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
 //BA.debugLine="Private swiftKeyblank As SwiftButton";
mostCurrent._swiftkeyblank = new lishi.assistand.tony.stewardgmail.com.swiftbutton();
 //BA.debugLine="Private searchTemplate As B4XSearchTemplate";
mostCurrent._searchtemplate = new lishi.assistand.tony.stewardgmail.com.b4xsearchtemplate();
 //BA.debugLine="End Sub";
return "";
}
/**
 * Position, curType and the make selected in MakesSpinner decide the query. _value is never read,
 * so callers may pass any label.
 * With curType 2 nothing is queried for Position > 0, and the list stays cleared.
 */
public static String  _makesspinner_itemclick(int _position,Object _value) throws Exception{
// First clears the list and closes the previous _curstableinfo. For Position 0 it selects every
// TableInfo row with non-null Spaces whose Style equals curType. Otherwise, with curType 0 or 1,
// it finds the selected make in VehicleMakes or OtherMakes, collects that make's TableIDs from
// MakeCodeTable and selects those TableInfo rows. Each query that runs is followed by BulkAddItems
// with its row count and a delayed refresh.
String _makestable = "";
String _whereclause = "";
int _i = 0;
 //BA.debugLine="Sub MakesSpinner_ItemClick (Position As Int, Value";
 //BA.debugLine="ULV.ClearContent(mostCurrent.activityBA)";
mostCurrent._ulv.ClearContent(mostCurrent.activityBA);
// IsInitialized covers the first call, when _globals has created the wrapper but nothing has been
// queried yet.
if (mostCurrent._curstableinfo.IsInitialized()) mostCurrent._curstableinfo.Close();
 //BA.debugLine="Dim makesTable As String = \"\"";
_makestable = "";
 //BA.debugLine="If Position = 0 Then";
if (_position==0) { 
 //BA.debugLine="curs_table_info = Main.SQL1.ExecQuery(\"SELECT *";
mostCurrent._curstableinfo.setObject(mostCurrent._main._sql1.ExecQuery("SELECT * FROM TableInfo WHERE Spaces NOT NULL AND Style = "+BA.NumberToString(_curtype)+" ORDER BY Series"));
 //BA.debugLine="ULV.BulkAddItems(curs_table_info.RowCount, \"TABL";
mostCurrent._ulv.BulkAddItems(mostCurrent._curstableinfo.getRowCount(),"TABLE_ROW",(Object)(0));
 //BA.debugLine="CallSubDelayed(Me, \"DelayedRefresh\")";
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,col.getObject(),"DelayedRefresh");
 }else {
 //BA.debugLine="If curType = 0 Then";
if (_curtype==0) { 
 //BA.debugLine="makesTable = \"VehicleMakes\"";
_makestable = "VehicleMakes";
 }else if(_curtype==1) { 
 //BA.debugLine="makesTable = \"OtherMakes\"";
_makestable = "OtherMakes";
 };
 //BA.debugLine="If curType < 2 Then";
if (_curtype<2) { 
 //BA.debugLine="starter.curs_make = Main.SQL1.ExecQuery(\"SELECT";
mostCurrent._starter._cursmake.setObject(mostCurrent._main._sql1.ExecQuery2("SELECT * FROM "+_makestable+" WHERE MakeName = ?",new String[]{BA.ObjectToString(mostCurrent._makesspinner.getSelectedItem())}));
 //BA.debugLine="If starter.curs_make.RowCount > 0 Then";
if (mostCurrent._starter._cursmake.getRowCount()>0) { 
 //BA.debugLine="starter.curs_make.Position = 0";
mostCurrent._starter._cursmake.setPosition((int) (0));
 //BA.debugLine="currMakeID = starter.curs_make.GetString(\"Make";
mostCurrent._currmakeid = mostCurrent._starter._cursmake.GetString("MakeID");
// Only the first matching make row is used, and its MakeID keys the MakeCodeTable lookup. If no
// make matches, nothing is queried and the list stays empty.
mostCurrent._starter._cursmake.Close();
 //BA.debugLine="curs_make_code = Main.SQL1.ExecQuery (\"SELECT";
mostCurrent._cursmakecode.setObject(mostCurrent._main._sql1.ExecQuery2("SELECT * FROM MakeCodeTable WHERE MakeID = ?",new String[]{BA.ObjectToString(mostCurrent._currmakeid)}));
 //BA.debugLine="If curs_make_code.RowCount > 0 Then";
if (mostCurrent._cursmakecode.getRowCount()>0) { 
 //BA.debugLine="Dim whereClause As String = \"\"";
_whereclause = "";
 //BA.debugLine="For i = 0 To curs_make_code.RowCount - 1";
{
// Builds an OR chain of TableIDs. For example, codes A and B give TableID = 'A' OR TableID = 'B'.
final int step38 = 1;
final int limit38 = (int) (mostCurrent._cursmakecode.getRowCount()-1);
for (_i = (int) (0) ; (step38 > 0 && _i <= limit38) || (step38 < 0 && _i >= limit38); _i = ((int)(0 + _i + step38))  ) {
 //BA.debugLine="curs_make_code.Position = i";
mostCurrent._cursmakecode.setPosition(_i);
 //BA.debugLine="If i = 0 Then";
if (_i==0) { 
 //BA.debugLine="whereClause = \"TableID = '\" & curs_make_code.";
_whereclause = "TableID = '"+mostCurrent._cursmakecode.GetString("TableID")+"'";
 }else {
 //BA.debugLine="whereClause = whereClause &  \" OR TableID =";
_whereclause = _whereclause+" OR TableID = '"+mostCurrent._cursmakecode.GetString("TableID")+"'";
 };
 }
};
 //BA.debugLine="whereClause = whereClause & \"ORDER BY Series";
mostCurrent._cursmakecode.Close();
// The ordering is appended to the chain, which is never empty here because the loop ran at least
// once.
_whereclause = _whereclause+"ORDER BY Series";
 //BA.debugLine="curs_table_info = Main.SQL1.ExecQuery(\"SELECT";
mostCurrent._curstableinfo.setObject(mostCurrent._main._sql1.ExecQuery("SELECT * FROM TableInfo WHERE "+_whereclause));
 //BA.debugLine="ULV.BulkAddItems(curs_table_info.RowCount, \"TA";
mostCurrent._ulv.BulkAddItems(mostCurrent._curstableinfo.getRowCount(),"TABLE_ROW",(Object)(0));
 //BA.debugLine="CallSubDelayed(Me, \"DelayedRefresh\")";
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,col.getObject(),"DelayedRefresh");
 };
 };
 };
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Runs once per process and creates the timer shared by every instance.
 */
public static String  _process_globals() throws Exception{
 //BA.debugLine="Sub Process_Globals";
 //BA.debugLine="Private disapTimer As Timer";
_disaptimer = new anywheresoftware.b4a.objects.Timer();
 //BA.debugLine="End Sub";
return "";
}
/**
 * Starts the resumable handler for the keyblank button. The handler returns at its first Wait For
 * and continues when the dialog completes.
 */
public static void  _swiftkeyblank_click() throws Exception{
// parent is null. The sub reads only static members (mostCurrent, processBA) through it, and Java
// resolves those by the declared type, so no NullPointerException is thrown.
ResumableSub_swiftKeyblank_Click rsub = new ResumableSub_swiftKeyblank_Click(null);
rsub.resume(processBA, null);
}
/**
 * State machine for swiftKeyblank_Click. Setting state and breaking moves to the next case within
 * the while loop, and returning leaves the loop until resume is called again. The path runs: show
 * the dialog (0), continue after the wait (23), test the result (1, 3), find the keyblank (4, 6),
 * find its tables (7, 9), loop over them (10, 24, 12, 13, 15 or 17, 18, 25), query and refresh
 * (19), then finish (20, 21, 22, -1).
 */
public static class ResumableSub_swiftKeyblank_Click extends BA.ResumableSub {
public ResumableSub_swiftKeyblank_Click(lishi.assistand.tony.stewardgmail.com.col parent) {
this.parent = parent;
}
lishi.assistand.tony.stewardgmail.com.col parent;
/**
 * Loop bounds and locals are fields so they keep their values across the return at the wait point.
 */
int limit18;
int step18;
int _result = 0;
String _whereclause = "";
int _keyblankid = 0;
int _i = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            // State -1 ends the sub; any further resume call returns at once.
            case -1:
return;

case 0:
//C
state = 1;
 //BA.debugLine="Wait For (dialog.ShowTemplate(searchTemplate, \"\",";
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, (Object)(parent.mostCurrent._dialog._showtemplate(parent.mostCurrent._searchtemplate,BA.ObjectToString(""),BA.ObjectToString(""),"CANCEL")));
// State 23 is where execution continues once the complete event delivers the dialog result.
this.state = 23;
return;
case 23:
//C
this.state = 1;
// The dialog result arrives as the first element of the event's arguments.
_result = (Integer) result[0];
;
 //BA.debugLine="If result = xui.DialogResponse_Positive Then";
if (true) break;

case 1:
//if
this.state = 22;
// Any result other than positive goes to state 22 and ends the sub without touching the list.
if (_result==parent.mostCurrent._xui.DialogResponse_Positive) { 
this.state = 3;
}if (true) break;

// Shows the chosen Silca code on the button, clears the list, closes the old cursor and looks the
// code up in Keyblanks.
case 3:
//C
this.state = 4;
 //BA.debugLine="Dim whereClause As String = \"\"";
_whereclause = "";
 //BA.debugLine="swiftKeyblank.xlbl.Text = searchTemplate.selecte";
parent.mostCurrent._swiftkeyblank._xlbl.setText(BA.ObjectToCharSequence(parent.mostCurrent._searchtemplate._selecteditem));
 //BA.debugLine="ULV.ClearContent(mostCurrent.activityBA)";
parent.mostCurrent._ulv.ClearContent(parent.mostCurrent.activityBA);
if (parent.mostCurrent._curstableinfo.IsInitialized()) parent.mostCurrent._curstableinfo.Close();
 //BA.debugLine="starter.curs_keyblank = Main.SQL1.ExecQuery(\"SELE";
parent.mostCurrent._starter._curskeyblank.setObject(parent.mostCurrent._main._sql1.ExecQuery2("SELECT * FROM Keyblanks WHERE Silca = ?",new String[]{BA.ObjectToString(parent.mostCurrent._searchtemplate._selecteditem)}));
 //BA.debugLine="If starter.curs_keyblank.RowCount > 0 Then";
if (true) break;

case 4:
//if
this.state = 21;
// When no keyblank matches, the sub passes through states 21 and 22 to the end, leaving the list
// cleared.
if (parent.mostCurrent._starter._curskeyblank.getRowCount()>0) { 
this.state = 6;
}if (true) break;

case 6:
//C
this.state = 7;
 //BA.debugLine="starter.curs_keyblank.Position = 0";
parent.mostCurrent._starter._curskeyblank.setPosition((int) (0));
 //BA.debugLine="Dim KeyblankID As Int = 0";
_keyblankid = (int) (0);
 //BA.debugLine="KeyblankID = starter.curs_keyblank.GetInt(\"Keybl";
_keyblankid = parent.mostCurrent._starter._curskeyblank.GetInt("KeyblankID");
// The KeyblankID of the first match is inserted as quoted text in the KeyblankCodeTable query, so
// id 42 becomes KeyID = '42'.
parent.mostCurrent._starter._curskeyblank.Close();
 //BA.debugLine="starter.cursor1 = Main.SQL1.ExecQuery(\"SELECT *";
parent.mostCurrent._starter._cursor1.setObject(parent.mostCurrent._main._sql1.ExecQuery("SELECT * FROM KeyblankCodeTable WHERE KeyID = '"+BA.NumberToString(_keyblankid)+"'"));
 //BA.debugLine="If starter.cursor1.RowCount > 0 Then";
if (true) break;

case 7:
//if
this.state = 20;
// With no code rows the sub ends through state 20, and the list stays cleared.
if (parent.mostCurrent._starter._cursor1.getRowCount()>0) { 
this.state = 9;
}if (true) break;

case 9:
//C
this.state = 10;
 //BA.debugLine="For i = 0 To starter.cursor1.RowCount - 1";
if (true) break;

case 10:
//for
this.state = 19;
// Sets up the loop like the plain For loops elsewhere: step 1 and limit RowCount - 1. State 24
// then tests the bound.
this.step18 = 1;
this.limit18 = (int) (parent.mostCurrent._starter._cursor1.getRowCount()-1);
_i = (int) (0) ;
this.state = 24;
if (true) break;

case 12:
//C
this.state = 13;
 //BA.debugLine="starter.cursor1.Position = i";
parent.mostCurrent._starter._cursor1.setPosition(_i);
 if (true) break;

case 13:
//if
this.state = 18;
 //BA.debugLine="If i = 0 Then";
if (_i==0) { 
// When i is 0 the chain starts (state 15); later rows extend it (state 17). Both read the Table
// column of KeyblankCodeTable.
this.state = 15;
}else {
this.state = 17;
}if (true) break;

case 15:
//C
this.state = 18;
 //BA.debugLine="whereClause = \"TableID = '\" & starter.cursor1";
_whereclause = "TableID = '"+parent.mostCurrent._starter._cursor1.GetString("Table")+"'";
 if (true) break;

case 17:
//C
this.state = 18;
 //BA.debugLine="whereClause = whereClause &  \" OR TableID =";
_whereclause = _whereclause+" OR TableID = '"+parent.mostCurrent._starter._cursor1.GetString("Table")+"'";
 if (true) break;

// After each row, state 25 increments i and goes back to the bound test in state 24.
case 18:
//C
this.state = 25;
;
 if (true) break;

case 19:
//C
this.state = 20;
;
 //BA.debugLine="whereClause = whereClause & \"ORDER BY Series";
parent.mostCurrent._starter._cursor1.Close();
// Runs the same query and refresh as the make path in _makesspinner_itemclick, using the chain
// built from the keyblank's tables.
_whereclause = _whereclause+"ORDER BY Series";
 //BA.debugLine="curs_table_info = Main.SQL1.ExecQuery(\"SELECT * F";
parent.mostCurrent._curstableinfo.setObject(parent.mostCurrent._main._sql1.ExecQuery("SELECT * FROM TableInfo WHERE "+_whereclause));
 //BA.debugLine="ULV.BulkAddItems(curs_table_info.RowCount, \"TABLE";
parent.mostCurrent._ulv.BulkAddItems(parent.mostCurrent._curstableinfo.getRowCount(),"TABLE_ROW",(Object)(0));
 //BA.debugLine="CallSubDelayed(Me, \"DelayedRefresh\")";
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,col.getObject(),"DelayedRefresh");
 if (true) break;

case 20:
//C
this.state = 21;
;
 if (true) break;

case 21:
//C
this.state = 22;
;
 if (true) break;

case 22:
//C
this.state = -1;
;
 //BA.debugLine="End Sub";
if (true) break;

case 24:
//C
this.state = 19;
// Enters the loop body (state 12) while i is within the limit; otherwise the loop exits to state
// 19.
if (this.step18 > 0 && _i <= this.limit18 || this.step18 < 0 && _i >= this.limit18) this.state = 12;
if (true) break;

case 25:
//C
this.state = 24;
_i = ((int)(0 + _i + this.step18));
if (true) break;
}
}
}
}
/**
 * Has an empty body; its name and int parameter match the complete event awaited above.
 */
public static void  _complete(int _result) throws Exception{
}
/**
 * Acts only when the category actually changes. It clears MakesSpinner, stores the new curType,
 * and refills either the make list or the keyblank search list. It then selects the first entry
 * and rebuilds the list with every row of the new category.
 */
public static String  _typespinner_itemclick(int _position,Object _value) throws Exception{
anywheresoftware.b4a.objects.collections.List _keyblanklist = null;
int _i = 0;
String _makename = "";
 //BA.debugLine="Sub TypeSpinner_ItemClick (Position As Int, Value";
 //BA.debugLine="If Position <> curType Then";
if (_position!=_curtype) { 
 //BA.debugLine="MakesSpinner.Clear";
mostCurrent._makesspinner.Clear();
 //BA.debugLine="curType = Position";
_curtype = _position;
 //BA.debugLine="Select Position";
switch (BA.switchObjectToInt(_position,(int) (0),(int) (1),(int) (2))) {
// Automotive hides the button and shows the spinner, filled from VehicleMakes joined with
// MakeCodeTable and sorted by lower-cased name.
case 0: {
 //BA.debugLine="swiftKeyblank.mBase.Visible = False";
mostCurrent._swiftkeyblank._mbase.setVisible(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="MakesSpinner.Visible = True";
mostCurrent._makesspinner.setVisible(anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLine="starter.curs_make = Main.SQL1.ExecQuery (\"Selec";
mostCurrent._starter._cursmake.setObject(mostCurrent._main._sql1.ExecQuery("Select v.* from VehicleMakes As v, MakeCodeTable As m where v.MakeID = m.MakeID ORDER BY LOWER(v.MakeName)"));
 //BA.debugLine="MakesSpinner.Add(\"All Makes\")";
mostCurrent._makesspinner.Add("All Makes");
 //BA.debugLine="If starter.curs_make.RowCount > 0 Then";
if (mostCurrent._starter._cursmake.getRowCount()>0) { 
 //BA.debugLine="For i = 0 To starter.curs_make.RowCount - 1";
{
// IndexOf drops names already added, as in _activity_create.
final int step12 = 1;
final int limit12 = (int) (mostCurrent._starter._cursmake.getRowCount()-1);
for (_i = (int) (0) ; (step12 > 0 && _i <= limit12) || (step12 < 0 && _i >= limit12); _i = ((int)(0 + _i + step12))  ) {
 //BA.debugLine="starter.curs_make.Position = i";
mostCurrent._starter._cursmake.setPosition(_i);
 //BA.debugLine="Dim MakeName As String = starter.curs_make.GetS";
_makename = mostCurrent._starter._cursmake.GetString("MakeName");
 //BA.debugLine="If MakesSpinner.IndexOf(MakeName) < 0 Then";
if (mostCurrent._makesspinner.IndexOf(_makename)<0) { 
 //BA.debugLine="MakesSpinner.Add(MakeName)";
mostCurrent._makesspinner.Add(_makename);
 };
 }
};
 };
 //BA.debugLine="starter.curs_make.Close";
mostCurrent._starter._cursmake.Close();
 break; }
// Other Common works the same way as case 0, but reads from OtherMakes and uses All Makers as the
// first entry.
case 1: {
 //BA.debugLine="swiftKeyblank.mBase.Visible = False";
mostCurrent._swiftkeyblank._mbase.setVisible(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="MakesSpinner.Visible = True";
mostCurrent._makesspinner.setVisible(anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLine="starter.curs_make = Main.SQL1.ExecQuery (\"Selec";
mostCurrent._starter._cursmake.setObject(mostCurrent._main._sql1.ExecQuery("Select v.* from OtherMakes As v, MakeCodeTable As m where v.MakeID = m.MakeID ORDER BY LOWER(v.MakeName)"));
 //BA.debugLine="MakesSpinner.Add(\"All Makers\")";
mostCurrent._makesspinner.Add("All Makers");
 //BA.debugLine="If starter.curs_make.RowCount > 0 Then";
if (mostCurrent._starter._cursmake.getRowCount()>0) { 
 //BA.debugLine="For i = 0 To starter.curs_make.RowCount - 1";
{
final int step30 = 1;
final int limit30 = (int) (mostCurrent._starter._cursmake.getRowCount()-1);
for (_i = (int) (0) ; (step30 > 0 && _i <= limit30) || (step30 < 0 && _i >= limit30); _i = ((int)(0 + _i + step30))  ) {
 //BA.debugLine="starter.curs_make.Position = i";
mostCurrent._starter._cursmake.setPosition(_i);
 //BA.debugLine="Dim MakeName As String = starter.curs_make.GetS";
_makename = mostCurrent._starter._cursmake.GetString("MakeName");
 //BA.debugLine="If MakesSpinner.IndexOf(MakeName) < 0 Then";
if (mostCurrent._makesspinner.IndexOf(_makename)<0) { 
 //BA.debugLine="MakesSpinner.Add(MakeName)";
mostCurrent._makesspinner.Add(_makename);
 };
 }
};
 };
 //BA.debugLine="starter.curs_make.Close";
mostCurrent._starter._cursmake.Close();
 break; }
// Keyblank hides the spinner and shows the search button. The search template gets each distinct
// Silca code that matches a TableInfo Typical pattern through LIKE.
case 2: {
 //BA.debugLine="MakesSpinner.Visible = False";
mostCurrent._makesspinner.setVisible(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="swiftKeyblank.mBase.Visible = True";
mostCurrent._swiftkeyblank._mbase.setVisible(anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLine="Dim keyblankList As List : keyblankList.Initial";
_keyblanklist = new anywheresoftware.b4a.objects.collections.List();
_keyblanklist.Initialize();
 //BA.debugLine="starter.curs_keyblank = Main.SQL1.ExecQuery (\"Se";
mostCurrent._starter._curskeyblank.setObject(mostCurrent._main._sql1.ExecQuery("Select k.* from Keyblanks As k, TableInfo as t where k.Silca LIKE t.Typical ORDER BY K.Silca"));
 //BA.debugLine="searchTemplate.Initialize(Activity)";
mostCurrent._searchtemplate._initialize(mostCurrent.activityBA);
 //BA.debugLine="searchTemplate.Resize(DipToCurrent(300), DipTo";
mostCurrent._searchtemplate._resize(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (300)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (400)));
 //BA.debugLine="searchTemplate.searchField._getTextField.TextCo";
mostCurrent._searchtemplate._searchfield._gettextfield().setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
 //BA.debugLine="searchTemplate.searchField._getTextField.TextSi";
mostCurrent._searchtemplate._searchfield._gettextfield().setTextSize((float) (20));
 //BA.debugLine="For i = 0 To starter.curs_keyblank.RowCount - 1";
{
// The join yields one row per matching TableInfo row, so IndexOf drops repeated codes.
final int step48 = 1;
final int limit48 = (int) (mostCurrent._starter._curskeyblank.getRowCount()-1);
for (_i = (int) (0) ; (step48 > 0 && _i <= limit48) || (step48 < 0 && _i >= limit48); _i = ((int)(0 + _i + step48))  ) {
 //BA.debugLine="starter.curs_keyblank.Position = i";
mostCurrent._starter._curskeyblank.setPosition(_i);
 //BA.debugLine="If keyblankList.IndexOf(starter.curs_keyblank.G";
if (_keyblanklist.IndexOf(mostCurrent._starter._curskeyblank.GetString("Silca"))<0) { 
 //BA.debugLine="keyblankList.Add(starter.curs_keyblank.GetStr";
_keyblanklist.Add((Object)(mostCurrent._starter._curskeyblank.GetString("Silca")));
 };
 }
};
 //BA.debugLine="starter.curs_keyblank.Close";
mostCurrent._starter._curskeyblank.Close();
 //BA.debugLine="searchTemplate.SetItems(keyblankList)";
mostCurrent._searchtemplate._setitems(_keyblanklist);
 break; }
}
// For case 2, MakesSpinner is left empty, and the call below lists every TableInfo row of style 2.
;
 //BA.debugLine="MakesSpinner.SelectedIndex = 0";
mostCurrent._makesspinner.setSelectedIndex((int) (0));
 //BA.debugLine="MakesSpinner_ItemClick(0, \"All Makes\")";
_makesspinner_itemclick((int) (0),(Object)("All Makes"));
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Treats the item ID as the row number in _curstableinfo. It copies that row's TableID and Series
 * into starter, then starts CodeLookup.
 */
public static String  _ulv_cellclick(long _id,byte _index,int _value,anywheresoftware.b4a.objects.PanelWrapper _pnl) throws Exception{
 //BA.debugLine="Sub ULV_CellClick (ID As Long, Index As Byte, Valu";
 //BA.debugLine="curstableinfo.Position = ID";
mostCurrent._curstableinfo.setPosition((int) (_id));
 //BA.debugLine="starter.codetable = curstableinfo.GetString(\"Tabl";
mostCurrent._starter._codetable = mostCurrent._curstableinfo.GetString("TableID");
 //BA.debugLine="starter.codeseries = curstableinfo.GetString(\"Ser";
mostCurrent._starter._codeseries = mostCurrent._curstableinfo.GetString("Series");
 //BA.debugLine="StartActivity(\"CodeLookup\")";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)("CodeLookup"));
 //BA.debugLine="End Sub";
return "";
}
/**
 * While the fast scroller is in state 2, shows the first letter of the top row's Series in
 * lblInfo; a top row of abc shows A. The timer is stopped and restarted on each new top row, so
 * the letter hides only after no new row arrives for one interval. Repeated reports for the same
 * top row and negative item IDs are ignored. An empty Series would make substring(0, 1) throw.
 */
public static String  _ulv_scrolled(int _firstvisibleitem,int _visibleitemcount,int _totalitemcount,boolean _scrolledbyuser,boolean _isatend) throws Exception{
// Holds the list item ID, which is used directly as the cursor row.
int _keyid = 0;
 //BA.debugLine="Sub ULV_Scrolled (firstVisibleItem As Int, visible";
 //BA.debugLine="If firstVisibleItem <> oldFirstVisibleItem Then";
if (_firstvisibleitem!=_oldfirstvisibleitem) { 
 //BA.debugLine="oldFirstVisibleItem = firstVisibleItem";
_oldfirstvisibleitem = _firstvisibleitem;
 //BA.debugLine="If ULV.FastScrollerState = 2 Then";
if (mostCurrent._ulv.getFastScrollerState()==2) { 
 //BA.debugLine="disapTimer.Enabled = False";
_disaptimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="Dim keyID As Int = ULV.GetItemID(firstVisibleIt";
_keyid = (int) (mostCurrent._ulv.GetItemID(_firstvisibleitem));
 //BA.debugLine="If keyID >= 0 Then";
if (_keyid>=0) { 
 //BA.debugLine="curstableinfo.Position = keyID";
mostCurrent._curstableinfo.setPosition(_keyid);
 //BA.debugLine="lblInfo.Text = curstableinfo.GetString(\"Series\"";
mostCurrent._lblinfo.setText(BA.ObjectToCharSequence(mostCurrent._curstableinfo.GetString("Series").substring((int) (0),(int) (1)).toUpperCase()));
 //BA.debugLine="lblInfo.Visible = True";
mostCurrent._lblinfo.setVisible(anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLine="disapTimer.Enabled = True";
_disaptimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
 };
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Logs the scroll state as text. A state of 1 maps to case 0 (START) and 2 to case 1 (FLING). Any
 * other value, such as 0, matches no case and keeps END.
 */
public static String  _ulv_scrollstatechanged(int _scrollstate) throws Exception{
String _action = "";
 //BA.debugLine="Sub ULV_ScrollStateChanged (ScrollState As Int)";
 //BA.debugLine="Dim action As String = \"END\"";
_action = "END";
 //BA.debugLine="Select ScrollState";
switch (BA.switchObjectToInt(_scrollstate,(int) (1),(int) (2))) {
case 0: {
 //BA.debugLine="action = \"START\"";
_action = "START";
 break; }
case 1: {
 //BA.debugLine="action = \"FLING\"";
_action = "FLING";
 break; }
}
;
 //BA.debugLine="Log(\"ScrollStateChanged: \" & action)";
anywheresoftware.b4a.keywords.Common.LogImpl("016318471","ScrollStateChanged: "+_action,0);
 //BA.debugLine="End Sub";
return "";
}
}
