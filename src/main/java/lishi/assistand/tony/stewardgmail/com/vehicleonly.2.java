package lishi.assistand.tony.stewardgmail.com;

import android.app.Activity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.PdfDocumentWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.SlidingMenuWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.TabStripViewPager;
import anywheresoftware.b4a.objects.WebViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import flm.b4a.maskededittext.MaskedEditTextWrapper;

import smm.richeditor.richeditorwrapper;

public class vehicleonly extends Activity implements B4AActivity{
	public static vehicleonly mostCurrent;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;

	public static int _currmenu = 0;
	public static String _tempid = "";
	public static String _remoteid = "";
	public static int _selectedchip = 0;
	public static int _fb_positive = 0;
	public LabelWrapper _vehiclelabel = null;
	public List _menuitems = null;
	public ListViewWrapper _lvlmenu = null;
	public SlidingMenuWrapper _larasm = null;
	public CanvasWrapper.BitmapWrapper _transpondericon = null;
	public CanvasWrapper.BitmapWrapper _calcicon = null;
	public CanvasWrapper.BitmapWrapper _dtcicon = null;
	public richeditorwrapper _riched = null;
	public IME _ime1 = null;
	public PanelWrapper _panelriched = null;
	public PanelWrapper _panelretools = null;
	public TabStripViewPager _tabstrip1 = null;
	public WebViewWrapper _webobd = null;
	public WebViewWrapper _weblocks = null;
	public WebViewWrapper _webtransponder = null;
	public WebViewWrapper _webremote = null;
	public WebViewWrapper _webvehnote = null;
	public LabelWrapper _lblfontawesome = null;
	public PdfDocumentWrapper.Printer _printer = null;
	public PanelWrapper _feedbackpanel = null;
	public SpinnerWrapper _kdremotelist = null;
	public EditTextWrapper _softwaretext = null;
	public table _keydiytable = null;
	public table _chiptable = null;
	public PanelWrapper _kdpanel = null;
	public ButtonWrapper _transfbdone = null;
	public PanelWrapper _transfeedbackpanel = null;
	public ScrollViewWrapper _infosv = null;
	public PanelWrapper _openingpanel = null;
	public MaskedEditTextWrapper _transfeedbacktext = null;
	public ImageViewWrapper _btnkd = null;
	public main _main = null;
	public starter _starter = null;
	public routines _routines = null;
	public statemanager _statemanager = null;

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
// The IME object must be initialized before any of its events are added, including the action
// event on softwaretext further down.
mostCurrent._ime1.Initialize("IME1");
mostCurrent._ime1.AddHeightChangedEvent(mostCurrent.activityBA);
// CarTabStrip must load first because it creates tabstrip1, which the page layouts below are added
// to.
mostCurrent._activity.LoadLayout("CarTabStrip",mostCurrent.activityBA);
// Tab titles are prefixed with a FontAwesome glyph
mostCurrent._tabstrip1.LoadLayout("VehicleOnly",BA.ObjectToCharSequence(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf129)))+" Gen Info"));
mostCurrent._tabstrip1.LoadLayout("TranspLayout",BA.ObjectToCharSequence(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf2db)))+" Transponder"));
mostCurrent._tabstrip1.LoadLayout("RemoteLayout",BA.ObjectToCharSequence(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf2ce)))+" Remote"));
mostCurrent._tabstrip1.LoadLayout("LocksLayout",BA.ObjectToCharSequence(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf084)))+" Parts"));
mostCurrent._tabstrip1.LoadLayout("OBDLayout",BA.ObjectToCharSequence(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf1e6)))+" OBD"));
mostCurrent._tabstrip1.LoadLayout("NotesLayout",BA.ObjectToCharSequence(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf0c6)))+" Notes"));
// All six menu items share the "mnu" event, so the handler has to tell them apart by their title.
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("General Info"),"mnu");
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("Transponder"),"mnu");
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("Remote"),"mnu");
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("OBD"),"mnu");
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("Locks"),"mnu");
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("User Notes"),"mnu");
// The table has four columns, which must match the four header names and four widths set below.
mostCurrent._keydiytable._initialize(mostCurrent.activityBA,getObject(),"KeyDIYTable",(int) (4));
// The KD table sits inside kdpanel, under softwaretext, with a 2dip margin on each side. For
// example, at density 1 with a 400x600 panel and a 48 px text field, it is placed at (2, 50) with
// size 396x552.
mostCurrent._keydiytable._addtoactivity((anywheresoftware.b4a.objects.ActivityWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(mostCurrent._kdpanel.getObject()))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))+mostCurrent._softwaretext.getHeight(),mostCurrent._kdpanel.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)),mostCurrent._kdpanel.getHeight()-mostCurrent._softwaretext.getHeight());
mostCurrent._keydiytable._setheader(new String[]{"KD","Part","Freq","FCC"});
mostCurrent._keydiytable._rowheight = (int) (60);
// A zero width hides the KD column, so each row still carries its KD value without showing it. The
// other widths are percentages of the activity width.
mostCurrent._keydiytable._setcolumnswidths(new int[]{(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (65),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA))});
// Four columns here too, matching the header and widths that follow.
mostCurrent._chiptable._initialize(mostCurrent.activityBA,getObject(),"chipTable",(int) (4));
// The chip table sits between the feedback text and the Done button, overlapping the text by 2dip
// and leaving a 20dip gap above the button. For example, at density 1 with text top 50, text
// height 40 and button top 400, the top is 88 and the height is 400-2-90-20 = 288.
mostCurrent._chiptable._addtoactivity((anywheresoftware.b4a.objects.ActivityWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(mostCurrent._transfeedbackpanel.getObject()))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)),(int) (mostCurrent._transfeedbacktext.getTop()+mostCurrent._transfeedbacktext.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))),(int) (mostCurrent._feedbackpanel.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8))),(int) (mostCurrent._transfbdone.getTop()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))-(mostCurrent._transfeedbacktext.getTop()+mostCurrent._transfeedbacktext.getHeight())-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))));
mostCurrent._chiptable._setheader(new String[]{"LID","ChipID","Silca","Brand"});
mostCurrent._chiptable._rowheight = (int) (60);
// LID gets zero width in the same way, so rows keep their id hidden. The visible columns take
// 30+18+50 = 98% of the activity width.
mostCurrent._chiptable._setcolumnswidths(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (18),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA))});
_curs = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_curs.setObject((android.database.Cursor)(mostCurrent._main._sql1.ExecQuery("SELECT * FROM Chips ORDER BY ChipID")));
// An empty Chips table leaves the chip table with no rows. Otherwise rows are added in ChipID
// order, positions 0 to count-1.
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
// The cursor is closed before the next query replaces it.
_curs.Close();
mostCurrent._infosv.getPanel().LoadLayout("OpeningLayout",mostCurrent.activityBA);
// Matching the scroll panel's height to the opening panel makes the whole loaded layout
// scrollable.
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
// Only the first label returned gets blue; the count is what tells it apart.
if (_count==0) { 
_lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
 }else {
_lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
_count = (int) (_count+1);
 }
};
// This second pass gives every tab label the glyph typeface, so the prefixed character in each
// title renders as an icon.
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
mostCurrent._larasm.Initialize(mostCurrent.activityBA,"LaraSM");
// A fresh start always opens menu 1. A recreated activity returns to the menu saved in the
// starter's store.
if (_firsttime) { 
_currmenu = (int) (1);
 }else {
// The saved menu is parsed as a double and then truncated, so "3.0" gives 3. A non-numeric value
// throws NumberFormatException and aborts Activity_Create.
_currmenu = (int)(Double.parseDouble(mostCurrent._starter._kvs._getsimple("currMenu")));
 };
// Together with the forced Done button set later, this lets the keyboard's action key raise an IME
// event for softwaretext.
mostCurrent._ime1.AddHandleActionEvent((android.widget.EditText)(mostCurrent._softwaretext.getObject()),mostCurrent.activityBA);
// Enable pinch zoom on each web view without the on-screen zoom buttons
_refl = new anywheresoftware.b4a.agraham.reflection.Reflection();
_refl.Target = (Object)(mostCurrent._webtransponder.getObject());
_refl.Target = _refl.RunMethod("getSettings");
// Reflection passes the boolean as a string, along with the parameter type name to convert it to.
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
mostCurrent._printer.Initialize(mostCurrent.activityBA,"print");
mostCurrent._transpondericon = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"transchip.jpg");
mostCurrent._calcicon = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"calc.png");
mostCurrent._dtcicon = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"dtc.png");
// The sliding menu opens from the left and leaves 100dip of the main view showing.
mostCurrent._larasm.setBehindOffset(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)));
mostCurrent._larasm.setMode(mostCurrent._larasm.LEFT);
mostCurrent._lvlmenu.Initialize(mostCurrent.activityBA,"lvLMenu");
mostCurrent._routines._writelog(mostCurrent.activityBA,"VehicleOnly stage 2");
mostCurrent._riched.Initialize(processBA,"richEd");
// The editor starts just below the tools panel. Its height subtracts 50 raw pixels, not dip, so an
// 800 px panel gives a 750 px editor whatever the density.
mostCurrent._panelriched.AddView((android.view.View)(mostCurrent._riched.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),(int) (mostCurrent._panelretools.getHeight()),(int) (mostCurrent._panelriched.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))),(int) (mostCurrent._panelriched.getHeight()-50));
mostCurrent._riched.setEditorBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (232),(int) (221),(int) (132)));
mostCurrent._riched.setEditorFontColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// "N/A" is first, so it is the spinner's default selection until something else is chosen.
mostCurrent._kdremotelist.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"N/A","OEM/Non KD","B Series Luxury","B Series 2 Button","B Series 2+1","B Series 3 Button","B Series 3+1","NB-ATT-36","NB-ATT-46","NB-ATT-Chrysler","NB-ETT-GM","NB-XTT-New Honda","NB-Multi","ZB Smart Key"}));
mostCurrent._menuitems.Initialize();
// With no current vehicle, the title and label keep their layout defaults.
if ((mostCurrent._starter._currentvehicle).equals("") == false) { 
mostCurrent._activity.setTitle(BA.ObjectToCharSequence(mostCurrent._starter._currentmake+" - "+mostCurrent._starter._currentvehicle));
mostCurrent._vehiclelabel.setText(BA.ObjectToCharSequence(mostCurrent._starter._currentvehicle));
 };
// The result of the state restore is not acted on; the restore runs before the vehicle data below
// is loaded.
if (mostCurrent._statemanager._restorestate(mostCurrent.activityBA,mostCurrent._activity,"VehicleOnly",(int) (20))) { 
 };
mostCurrent._softwaretext.setForceDoneButton(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._routines._writelog(mostCurrent.activityBA,"VehicleOnly Stage 3");
// Only the first vehicle whose Model matches is used. The load routines are called while this
// shared cursor sits on that row, so it must be closed only after they have run.
mostCurrent._starter._cursvehicles.setObject((android.database.Cursor)(mostCurrent._main._sql1.ExecQuery2("SELECT * FROM Vehicles WHERE Model = ?",new String[]{mostCurrent._starter._currentvehicle})));
if (mostCurrent._starter._cursvehicles.getRowCount()>0) { 
mostCurrent._starter._cursvehicles.setPosition((int) (0));
mostCurrent._routines._writelog(mostCurrent.activityBA,"VehicleOnly Web note");
_loadinfo();
mostCurrent._routines._writelog(mostCurrent.activityBA,"VehicleOnly transponder note");
_loadtransponder();
mostCurrent._routines._writelog(mostCurrent.activityBA,"VehicleOnly Remote note");
// Both ids are stored before _loadremote is called, so they hold this vehicle's values when it
// runs.
_tempid = mostCurrent._starter._cursvehicles.GetString("VehicleID");
_remoteid = mostCurrent._starter._cursvehicles.GetString("RemoteID");
_loadremote();
mostCurrent._routines._writelog(mostCurrent.activityBA,"VehicleOnly OBD note");
_loadobd();
mostCurrent._routines._writelog(mostCurrent.activityBA,"VehicleOnly Locks note");
_loadparts();
// User notes for the vehicle are stored as <VehicleID>.txt
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._main._dbfiledir,mostCurrent._starter._cursvehicles.GetString("VehicleID")+".txt")) { 
mostCurrent._riched.setHtml(anywheresoftware.b4a.keywords.Common.File.ReadString(mostCurrent._main._dbfiledir,mostCurrent._starter._cursvehicles.GetString("VehicleID")+".txt"));
 }else {
mostCurrent._riched.setHtml("");
 };
// When no vehicle matches, none of the loaders run, the notes editor is left as it was and
// _selectedchip keeps its earlier value.
mostCurrent._starter._cursvehicles.Close();
_selectedchip = (int) (-1);
 };
_fb_positive = (int) (1);
// The KD button is only shown when the KeyDIY app is installed
_pm = new anywheresoftware.b4a.phone.PackageManagerWrapper();
_applist = new anywheresoftware.b4a.objects.collections.List();
_applist.Initialize();
// A result greater than -1 means the package name was found in the installed list.
if (_pm.GetInstalledPackages().IndexOf("com.ecartek.en.kd")>-1) { 
mostCurrent._btnkd.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._btnkd.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
}
