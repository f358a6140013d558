/*
 * Turns note text stored in an SQLite database into HTML for a web view. It replaces
 * brace-delimited markers with rows looked up in other tables, image tags, keyblank tables and
 * decrypted text, and it resolves {dir} placeholders to asset file URLs. _createnotes runs the
 * passes in a set order and calls itself on each piece of fetched text, using _getblank,
 * _getblanks, _getcodeseries, _decrypt and _webviewassetfile as helpers. All lookups go through
 * the connection on main and reuse cursors held on starter, whose settings manager also switches
 * online images, keyblank display and the keyblank column. _process_globals must run before
 * _decrypt, because it creates the string, byte and cipher helpers and sets the key; the remaining
 * methods are small utilities for day differences, bitmap downscaling and a subscription flag.
 */
package lishi.assistand.tony.stewardgmail.com;

import android.graphics.Bitmap;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.byteconverter.ByteConverter;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.object.B4XEncryption;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.sql.SQL;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

/**
 * Used only through static methods, which read instance fields through the single mostCurrent
 * object. Its references to the core keywords, starter and main must therefore be set before any
 * method that reads them is called, or those calls fail with a null reference.
 */
public class routines {
    private static routines mostCurrent = new routines();
    /**
     * The string, byte and cipher helpers and the key used by _decrypt stay null or empty until
     * _process_globals assigns them.
     */
    public static StringUtils _su = null;
    public static ByteConverter _bc = null;
    public static String _enigma = "";
    public static B4XEncryption _cipher = null;
    /**
     * Core keyword object, reached as mostCurrent.__c, for logging, file checks, regex splitting,
     * Chr and math.
     */
    public Common __c = null;
    public dateutils _dateutils = null;
    /**
     * Gives access to the SQL connection _sql1 and the database file folder _dbfiledir used by the
     * lookups here.
     */
    public main _main = null;
    public settingsact _settingsact = null;
    public keyview _keyview = null;
    public pin _pin = null;
    public vehicleonly _vehicleonly = null;
    public about _about = null;
    public tris _tris = null;
    public codelookup _codelookup = null;
    public col _col = null;
    public tools2 _tools2 = null;
    /**
     * Holds the settings manager, the shared cursors, the data status, the current vehicle and the
     * subscription flag read by this module.
     */
    public starter _starter = null;
    public uploadimage _uploadimage = null;
    public statemanager _statemanager = null;
    public registration _registration = null;
    public coderoutines _coderoutines = null;
    public alarm _alarm = null;
    public dtc _dtc = null;
    public helpmodule _helpmodule = null;
    public multipartpost _multipartpost = null;
    public newfeatures _newfeatures = null;
    public timer _timer = null;
    public vin _vin = null;
    public httputils2service _httputils2service = null;

    /**
     * Always throws, so callers cannot get an object instance from this module.
     */
    public static Object getObject() {
        throw new RuntimeException("Code module does not support this method.");
    }

    /**
     * Null input yields an empty string; otherwise each while loop below handles one marker kind
     * until none is left, in the order shown. The order matters: {^^ must come before {^, and {-
     * must come before the catch-all {, which reads any marker still present as a keyblank ID.
     * Text fetched for a marker is passed back through this method, so markers nested inside
     * database rows are expanded too.
     */
    public static String _createnotes(BA _ba, String _text) throws Exception {
        String _qry = "";
        int _p1 = 0;
        int _p2 = 0;
        String _head = "";
        String _tail = "";

        mostCurrent.__c.LogImpl("018415617", "Routines CreateNotes", 0);

        String _details = "";

        if (_text == null) {
            _details = "";
        } else {
            // The URL-encoded form of {dir} is turned back into {dir} so the later {dir} pass can
            // resolve it.
            _details = _text.replace("%7Bdir%7D", "{dir}");

            // With online data switched off, references to the remote data folder prefix become
            // {dir}, so they are served from local assets instead.
            if (mostCurrent._starter._manager.GetBoolean("UseOLData") == false) {
                while (_details.contains("https://files.example/u/0000000/DATA")) {
                    _details = _details.replace("https://files.example/u/0000000/DATA", "{dir}");
                }
            }

            //extract the remote
            while (_details.contains("{%")) {
                _p1 = _details.indexOf("{%");
                if (_p1 > -1) {
                    _p2 = _details.indexOf("%}", _p1);
                    if (_p2 > _p1) {
                        // A closed {%id%} marker is cut out, and the Details of the matching
                        // Remote row, expanded recursively, is appended to the end of the text
                        // rather than placed at the marker. For example, "A{%7%}B" becomes "AB"
                        // followed by the expanded details of row 7.
                        String _remoteid = _details.substring((int) (_p1 + 2), (int) (_p2));
                        String _before = _details.substring((int) (0), (int) (_p1));
                        String _after = _details.substring((int) (_p2 + 2));
                        _details = _before + _after;

                        _qry = "SELECT * FROM Remote WHERE RemoteID=?";
                        // The Details value is read before the recursive call starts, which
                        // matters because that call reuses and replaces this same shared cursor;
                        // reading position 0 requires the ID to match a row.
                        mostCurrent._starter._cursremote.setObject((mostCurrent._main._sql1.ExecQuery2(_qry, new String[]{_remoteid})));
                        mostCurrent._starter._cursremote.setPosition((int) (0));
                        _details = _details + _createnotes(_ba, mostCurrent._starter._cursremote.GetString("Details"));
                    }
                }
            }

            //extract the obp
            while (_details.contains("{:")) {
                _p1 = _details.indexOf("{:");
                if (_p1 > -1) {
                    _p2 = _details.indexOf(":}", _p1);
                    if (_p2 > _p1) {
                        // Same cut-and-append handling as the remote marker, reading Details from
                        // the OBP table for a {:id:} marker.
                        String _obpid = _details.substring((int) (_p1 + 2), (int) (_p2));
                        String _before = _details.substring((int) (0), (int) (_p1));
                        String _after = _details.substring((int) (_p2 + 2));
                        _details = _before + _after;

                        _qry = "SELECT * FROM OBP WHERE OBPID=?";
                        mostCurrent._starter._cursremote.setObject((mostCurrent._main._sql1.ExecQuery2(_qry, new String[]{_obpid})));
                        mostCurrent._starter._cursremote.setPosition((int) (0));
                        _details = _details + _createnotes(_ba, mostCurrent._starter._cursremote.GetString("Details"));
                    }
                }
            }

            //KeyDiy remote table
            while (_details.contains("{;")) {
                // A {;id;} marker is replaced in place by a heading and a table built from the
                // matching row. The row's outside view image spans five rows beside the part
                // number, frequency, modulation, fccid and sub key type, followed by a help row;
                // when nothing matches, the marker is simply removed.
                _p1 = _details.indexOf("{;");
                if (_p1 > -1) {
                    _p2 = _details.indexOf(";}", _p1);
                    // The closing ;} must exist, since _p2 is used in the substring without a
                    // check.
                    String _id1 = _details.substring((int) (_p1 + 2), (int) (_p2));
                    _qry = "SELECT * FROM KeyDiy WHERE ID = ?";
                    mostCurrent._starter._cursremote.setObject((mostCurrent._main._sql1.ExecQuery2(_qry, new String[]{_id1})));

                    if (mostCurrent._starter._cursremote.getRowCount() > 0) {
                        String _rem1 = "";
                        _rem1 = _rem1 + "<h4>KeyDiy</h4>";
                        mostCurrent._starter._cursremote.setPosition((int) (0));
                        _rem1 = _rem1 + "<table style='text-align: left; width: 100%;' border='1' cellpadding='2'" + "\t" + "cellspacing='2'>";
                        _rem1 = _rem1 + "<tbody>";
                        _rem1 = _rem1 + "<tr>";
                        _rem1 = _rem1 + "<th style='vertical-align: top;'>Part#</th>";
                        _rem1 = _rem1 + "<td style='vertical-align: top;'>" + mostCurrent._starter._cursremote.GetString("partNo") + "</td>";
                        _rem1 = _rem1 + "<td colspan='1' rowspan='5'><img style='width: 180px;' alt='' src='" + mostCurrent._starter._cursremote.GetString("outside_view") + "'></td></tr>";
                        _rem1 = _rem1 + "<tr>";
                        _rem1 = _rem1 + "<th style='vertical-align: top;'>Freq.</th>";
                        _rem1 = _rem1 + "<td style='vertical-align: top; text-align: center;'>" + mostCurrent._starter._cursremote.GetString("frequency") + "</td></tr>";
                        _rem1 = _rem1 + "<tr>";
                        _rem1 = _rem1 + "<th style='vertical-align: top;'>Modulation</th>";
                        _rem1 = _rem1 + "<td style='vertical-align: top; text-align: center;'>" + mostCurrent._starter._cursremote.GetString("modulation") + "</td></tr>";
                        _rem1 = _rem1 + "<tr>";
                        _rem1 = _rem1 + "<th style='vertical-align: top;'>FCC</th>";
                        _rem1 = _rem1 + "<td style='vertical-align: top; text-align: center;'>" + mostCurrent._starter._cursremote.GetString("fccid") + "</td></tr>";
                        _rem1 = _rem1 + "<tr>";
                        _rem1 = _rem1 + "<th style='vertical-align: top;'>Use Remote</th>";
                        _rem1 = _rem1 + "<td style='vertical-align: top; text-align: center;'>" + mostCurrent._starter._cursremote.GetString("SubKeyType") + "</td></tr>";
                        _rem1 = _rem1 + "<th style='vertical-align: top;'>KD Help</th>";
                        _rem1 = _rem1 + "<td colspan='2' rowspan='1' style='vertical-align: top;'>" + mostCurrent._starter._cursremote.GetString("codeHelp") + "</td></tr>";
                        _rem1 = _rem1 + "</tbody>";
                        _rem1 = _rem1 + "</table>";

                        // Text inserted here is not passed back through this method, but the
                        // passes that follow still see it because it becomes part of _details.
                        _head = _details.substring((int) (0), (int) (_p1));
                        _head = _head + _rem1;
                        _head = _head + "<br>";
                        _tail = _details.substring((int) (_p2 + 2));
                        _details = _head + _tail;

                    } else {
                        String _before = _details.substring((int) (0), (int) (_p1));
                        String _after = _details.substring((int) (_p2 + 2));
                        _details = _before + _after;
                    }
                }
            }

            //find secure data (encrypted) when the data is live
            if (mostCurrent._starter._datastatus.equals("live")) {
                if (_details.contains("{|")) {
                    while (_details.contains("{|")) {
                        _p1 = _details.indexOf("{|");
                        if (_p1 > -1) {
                            _p2 = _details.indexOf("|}", _p1);
                            String _id1 = _details.substring((int) (_p1 + 2), (int) (_p2));
                            _qry = "SELECT * FROM SecInfo WHERE secDataID = ?";
                            mostCurrent._starter._cursremote.setObject((mostCurrent._main._sql1.ExecQuery2(_qry, new String[]{_id1})));

                            if (mostCurrent._starter._cursremote.getRowCount() > 0) {
                                mostCurrent._starter._cursremote.setPosition((int) (0));
                                // The stored secData is decrypted, expanded recursively and
                                // inserted at the marker followed by a line break; a missing row
                                // just removes the marker.
                                String _secdata = _decrypt(_ba, mostCurrent._starter._cursremote.GetString("secData"));
                                _details = _details.substring((int) (0), (int) (_p1)) + _createnotes(_ba, _secdata) + "<br>" + _details.substring((int) (_p2 + 2));
                            } else {
                                _details = _details.substring((int) (0), (int) (_p1)) + _details.substring((int) (_p2 + 2));
                            }
                        }
                    }
                }
            }

            //centred asset image: {^^file,width^^}
            while (_details.contains("{^^")) {
                _p1 = _details.indexOf("{^^");
                if (_p1 > -1) {
                    _p2 = _details.indexOf("^^}", _p1);
                    // These markers use three-character delimiters, so the content starts at _p1 +
                    // 3 and the tail at _p2 + 3. This loop has to run before the {^ loop, which
                    // would otherwise match the first two characters of {^^ and read these markers
                    // wrongly.
                    String _data = _details.substring((int) (_p1 + 3), (int) (_p2));
                    List _params1 = new List();
                    _params1.Initialize();
                    // The content is split on commas, with field 0 as the file name and field 1 as
                    // the width, so a marker without a width field fails when Get(1) is read.
                    String[] _c = mostCurrent.__c.Regex.Split(",", _data);
                    for (int _i = 0; _i < _c.length; _i++) {
                        _params1.Add((Object) (_c[_i]));
                    }
                    // The name is lowercased before the assets check. For example,
                    // {^^Logo.PNG,200^^} checks logo.png and, if it exists, becomes a centred
                    // image with a max-width of 200px whose {dir} prefix the later {dir} pass
                    // resolves.
                    String _filename = BA.ObjectToString(_params1.Get((int) (0))).toLowerCase();

                    if (mostCurrent.__c.File.Exists(mostCurrent.__c.File.getDirAssets(), _filename)) {
                        // A width of "0" keeps the image at its natural size; any other value is
                        // used as a max-width in pixels.
                        if (_params1.Get((int) (1)).equals("0")) {
                            _details = _details.substring((int) (0), (int) (_p1))
                                    + "<div style='text-align: center;'><img src='{dir}/" + _filename + "'></div><br>"
                                    + _details.substring((int) (_p2 + 3));
                        } else {
                            _details = _details.substring((int) (0), (int) (_p1))
                                    + "<div style='text-align: center;'><img style='width: 100%; max-width: " + BA.ObjectToString(_params1.Get((int) (1))) + "px;' src='{dir}/" + _filename + "'></div><br>"
                                    + _details.substring((int) (_p2 + 3));
                        }
                    } else {
                        // A file that is not among the assets drops the marker with no output.
                        _details = _details.substring((int) (0), (int) (_p1))
                                + _details.substring((int) (_p2 + 3));
                    }
                }
            }

            //asset image: {^file,width^}
            while (_details.contains("{^")) {
                _p1 = _details.indexOf("{^");
                if (_p1 > -1) {
                    _p2 = _details.indexOf("^}", _p1);
                    // Same as the centred form, but with two-character delimiters and no centring
                    // div.
                    String _data = _details.substring((int) (_p1 + 2), (int) (_p2));
                    List _params1 = new List();
                    _params1.Initialize();
                    String[] _c = mostCurrent.__c.Regex.Split(",", _data);
                    for (int _i = 0; _i < _c.length; _i++) {
                        _params1.Add((Object) (_c[_i]));
                    }
                    String _filename = BA.ObjectToString(_params1.Get((int) (0))).toLowerCase();
                    if (mostCurrent.__c.File.Exists(mostCurrent.__c.File.getDirAssets(), _filename) == true) {
                        if (_params1.Get((int) (1)).equals("0")) {
                            _details = _details.substring((int) (0), (int) (_p1))
                                    + "<img src='{dir}/" + _filename + "'><br>"
                                    + _details.substring((int) (_p2 + 2));
                        } else {
                            _details = _details.substring((int) (0), (int) (_p1))
                                    + "<img style='width: 100%; max-width: " + BA.ObjectToString(_params1.Get((int) (1))) + "px;' src='{dir}/" + _filename + "'><br>"
                                    + _details.substring((int) (_p2 + 2));
                        }
                    } else {
                        _details = _details.substring((int) (0), (int) (_p1))
                                + _details.substring((int) (_p2 + 2));
                    }
                }
            }

            //chip table
            while (_details.contains("{@")) {
                _p1 = _details.indexOf("{@");
                if (_p1 > -1) {
                    _p2 = _details.indexOf("@}", _p1);
                    // A {@id@} marker becomes a chip table from the Chips row whose LID matches,
                    // with one header row and one data row, followed by the row's Comments
                    // expanded recursively. The whole table is then passed through this method
                    // again before it replaces the marker.
                    String _id1 = _details.substring((int) (_p1 + 2), (int) (_p2));
                    _qry = "SELECT * FROM Chips WHERE LID = ?";
                    // This pass uses the separate chip cursor, but the recursive calls can reset
                    // it, so every column is read before those calls run.
                    mostCurrent._starter._curschips.setObject((mostCurrent._main._sql1.ExecQuery2(_qry, new String[]{_id1})));

                    if (mostCurrent._starter._curschips.getRowCount() > 0) {
                        String _chiptable = "";
                        _chiptable = _chiptable + "<h4>Chip</h4>";
                        mostCurrent._starter._curschips.setPosition((int) (0));
                        _chiptable = _chiptable + "<table style='text-align: left; width: 100%;' border='1' cellpadding='2'" + "\t" + "cellspacing='2'>";
                        _chiptable = _chiptable + "<tbody>";
                        _chiptable = _chiptable + "<tr>";
                        _chiptable = _chiptable + "<th style='vertical-align: top;'>Type</th>";
                        _chiptable = _chiptable + "<th style='vertical-align: top;'>Orig</th>";
                        _chiptable = _chiptable + "<th style='vertical-align: top;'>Silca</th>";
                        _chiptable = _chiptable + "<th style='vertical-align: top;'>JMA</th>";
                        _chiptable = _chiptable + "<th style='vertical-align: top;'>Reusable</th>";
                        _chiptable = _chiptable + "<th style='vertical-align: top;'>Cloneable</th>";
                        _chiptable = _chiptable + "<th style='vertical-align: top;'>Make With</th>";
                        _chiptable = _chiptable + "<tr>";
                        _chiptable = _chiptable + "<td style='vertical-align: top;'>" + mostCurrent._starter._curschips.GetString("BrandModel") + "</td>";
                        _chiptable = _chiptable + "<td style='vertical-align: top; text-align: center;'>" + mostCurrent._starter._curschips.GetString("ChipID") + "</td>";
                        _chiptable = _chiptable + "<td style='vertical-align: top; text-align: center;'>" + mostCurrent._starter._curschips.GetString("Silca") + "</td>";
                        _chiptable = _chiptable + "<td style='vertical-align: top; text-align: center;'>" + mostCurrent._starter._curschips.GetString("JMA") + "</td>";
                        _chiptable = _chiptable + "<td style='vertical-align: top; text-align: center;'>" + mostCurrent._starter._curschips.GetString("Reuseable") + "</td>";
                        _chiptable = _chiptable + "<td style='vertical-align: top; text-align: center;'>" + mostCurrent._starter._curschips.GetString("Cloneable") + "</td>";
                        _chiptable = _chiptable + "<td style='vertical-align: top;'>" + mostCurrent._starter._curschips.GetString("MakeWith") + "</td>";
                        _chiptable = _chiptable + "</tr>";
                        _chiptable = _chiptable + "</tbody>";
                        _chiptable = _chiptable + "</table>";
                        // A null argument already yields an empty string, so this check only skips
                        // a needless call.
                        if (mostCurrent._starter._curschips.GetString("Comments") != null) {
                            _chiptable = _chiptable + _createnotes(_ba, mostCurrent._starter._curschips.GetString("Comments"));
                        }

                        _head = _details.substring((int) (0), (int) (_p1));
                        _head = _head + _createnotes(_ba, _chiptable);
                        _head = _head + "<br>";
                        _tail = _details.substring((int) (_p2 + 2));
                        _details = _head + _tail;

                    } else {
                        String _before = _details.substring((int) (0), (int) (_p1));
                        String _after = _details.substring((int) (_p2 + 2));
                        _details = _before + _after;
                    }
                }
            }

            //linked online image: {(file,link,width(}
            while (_details.contains("{(")) {
                _p1 = _details.indexOf("{(");
                if (_p1 > -1) {
                    _p2 = _details.indexOf("(}", _p1);
                    // A {(file,link,width(} marker has three fields: the image source, the link
                    // target and the width.
                    String _data = _details.substring((int) (_p1 + 2), (int) (_p2));
                    List _params1 = new List();
                    _params1.Initialize();
                    String[] _c = mostCurrent.__c.Regex.Split(",", _data);
                    for (int _i = 0; _i < _c.length; _i++) {
                        _params1.Add((Object) (_c[_i]));
                    }
                    String _filename = BA.ObjectToString(_params1.Get((int) (0)));

                    // A source that does not start with http is treated as a name under the online
                    // image folder.
                    if (_filename.startsWith("http") == false) {
                        _filename = "https://images.example/AppImages/" + _filename;
                    }

                    // Online images are emitted only when UseOLData is on. Otherwise the marker
                    // becomes the offline notice image with a red warning, whose {dir} path the
                    // later pass resolves.
                    if (mostCurrent._starter._manager.GetBoolean("UseOLData") == true) {
                        if (_params1.Get((int) (2)).equals("0")) {
                            _details = _details.substring((int) (0), (int) (_p1))
                                    + "<a href='" + BA.ObjectToString(_params1.Get((int) (1))) + "'><img alt='Online Image' src='" + _filename + "'></a>"
                                    + "<br>" + _details.substring((int) (_p2 + 2));
                        } else {
                            _details = _details.substring((int) (0), (int) (_p1))
                                    + "<a href='" + BA.ObjectToString(_params1.Get((int) (1))) + "'><img style='width: 100%; max-width: " + BA.ObjectToString(_params1.Get((int) (2))) + "px;' alt='Online Image' src='" + _filename + "'></a>"
                                    + "<br>" + _details.substring((int) (_p2 + 2));
                        }
                    } else {
                        _details = _details.substring((int) (0), (int) (_p1))
                                + "<img alt='Online Data Switched Off' src='{dir}/offline-to-online.png'><br><strong><span style='color: #ff0000;'>Online Image data OFF see settings.</span></strong><br><br>"
                                + _details.substring((int) (_p2 + 2));
                    }
                }
            }

            //local db image, otherwise online image: {*file,width*}
            while (_details.contains("{*")) {
                _p1 = _details.indexOf("{*");
                if (_p1 > -1) {
                    _p2 = _details.indexOf("*}", _p1);
                    // For a {*file,width*} marker, the file is first looked for in the database
                    // file folder under its name as given, without lowercasing, and is used from
                    // there when it exists.
                    String _data = _details.substring((int) (_p1 + 2), (int) (_p2));
                    List _params1 = new List();
                    _params1.Initialize();
                    String[] _c = mostCurrent.__c.Regex.Split(",", _data);
                    for (int _i = 0; _i < _c.length; _i++) {
                        _params1.Add((Object) (_c[_i]));
                    }
                    String _filename = BA.ObjectToString(_params1.Get((int) (0)));

                    if (mostCurrent.__c.File.Exists(mostCurrent._main._dbfiledir, _filename) == true) {
                        if (_params1.Get((int) (1)).equals("0")) {
                            _details = _details.substring((int) (0), (int) (_p1))
                                    + "<img src='" + mostCurrent._main._dbfiledir + "/" + _filename + "'><br>"
                                    + _details.substring((int) (_p2 + 2));
                        } else {
                            _details = _details.substring((int) (0), (int) (_p1))
                                    + "<img style='width: 100%; max-width: " + BA.ObjectToString(_params1.Get((int) (1))) + "px;' src='" + mostCurrent._main._dbfiledir + "/" + _filename + "'><br>"
                                    + _details.substring((int) (_p2 + 2));
                        }
                    } else {
                        // Without a local copy, the image falls back to the online image folder,
                        // subject to the same UseOLData switch as the linked image marker.
                        if (_filename.startsWith("http") == false) {
                            _filename = "https://images.example/AppImages/" + _filename;
                        }

                        if (mostCurrent._starter._manager.GetBoolean("UseOLData") == true) {
                            if (_params1.Get((int) (1)).equals("0")) {
                                _details = _details.substring((int) (0), (int) (_p1))
                                        + "<img alt='Online Image' src='" + _filename + "'><br>"
                                        + _details.substring((int) (_p2 + 2));
                            } else {
                                _details = _details.substring((int) (0), (int) (_p1))
                                        + "<img style='width: 100%; max-width: " + BA.ObjectToString(_params1.Get((int) (1))) + "px;' alt='Online Image' src='" + _filename + "'><br>"
                                        + _details.substring((int) (_p2 + 2));
                            }
                        } else {
                            _details = _details.substring((int) (0), (int) (_p1))
                                    + "<img alt='Online Data Switched Off' src='{dir}/offline-to-online.png'><br><strong><span style='color: #ff0000;'>Online Image data OFF see settings.</span></strong><br><br>"
                                    + _details.substring((int) (_p2 + 2));
                        }
                    }
                }
            }

            //local db image, otherwise uploaded online image: {$file,width$}
            while (_details.contains("{$")) {
                _p1 = _details.indexOf("{$");
                if (_p1 > -1) {
                    _p2 = _details.indexOf("$}", _p1);
                    // Handled like the {* marker, except that the online fallback points into the
                    // uploads subfolder.
                    String _data = _details.substring((int) (_p1 + 2), (int) (_p2));
                    List _params1 = new List();
                    _params1.Initialize();
                    String[] _c = mostCurrent.__c.Regex.Split(",", _data);
                    for (int _i = 0; _i < _c.length; _i++) {
                        _params1.Add((Object) (_c[_i]));
                    }
                    String _filename = BA.ObjectToString(_params1.Get((int) (0)));
                    if (mostCurrent.__c.File.Exists(mostCurrent._main._dbfiledir, _filename) == true) {
                        if (_params1.Get((int) (1)).equals("0")) {
                            _details = _details.substring((int) (0), (int) (_p1))
                                    + "<img src='" + mostCurrent._main._dbfiledir + "/" + _filename + "'>" + "<br>"
                                    + _details.substring((int) (_p2 + 2));
                        } else {
                            _details = _details.substring((int) (0), (int) (_p1))
                                    + "<img style='width: 100%; max-width: " + BA.ObjectToString(_params1.Get((int) (1))) + "px;' src='" + mostCurrent._main._dbfiledir + "/" + _filename + "'><br>"
                                    + _details.substring((int) (_p2 + 2));
                        }
                    } else {
                        if (_filename.startsWith("http") == false) {
                            _filename = "https://images.example/AppImages/uploads/" + _filename;
                        }

                        if (mostCurrent._starter._manager.GetBoolean("UseOLData") == true) {
                            if (_params1.Get((int) (1)).equals("0")) {
                                _details = _details.substring((int) (0), (int) (_p1))
                                        + "<img alt='Online Image' src='" + _filename + "'><br>"
                                        + _details.substring((int) (_p2 + 2));
                            } else {
                                _details = _details.substring((int) (0), (int) (_p1))
                                        + "<img style='width: 100%; max-width: " + BA.ObjectToString(_params1.Get((int) (1))) + "px;' alt='Online Image' src='" + _filename + "'><br>"
                                        + _details.substring((int) (_p2 + 2));
                            }
                        } else {
                            _details = _details.substring((int) (0), (int) (_p1))
                                    + "<img alt='Online Data Switched Off' src='{dir}/offline-to-online.png'><br><strong><span style='color: #ff0000;'>Online Image data OFF see settings.</span></strong><br><br>"
                                    + _details.substring((int) (_p2 + 2));
                        }
                    }
                }
            }

            //key info text
            while (_details.contains("{!")) {
                _p1 = _details.indexOf("{!");
                if (_p1 > -1) {
                    _p2 = _details.indexOf("!}", _p1);
                    // A {!id!} marker is replaced by the KeyInfoData of the matching row, or by
                    // nothing when no row matches.
                    String _id1 = _details.substring((int) (_p1 + 2), (int) (_p2));

                    _qry = "SELECT * FROM KeyInfo WHERE KeyInfoID=?";
                    mostCurrent._starter._curskeyinfo.setObject((mostCurrent._main._sql1.ExecQuery2(_qry, new String[]{_id1})));
                    String _keyinfo = "";
                    if (mostCurrent._starter._curskeyinfo.getRowCount() > 0) {
                        mostCurrent._starter._curskeyinfo.setPosition((int) (0));
                        _keyinfo = mostCurrent._starter._curskeyinfo.GetString("KeyInfoData");
                    }
                    // The inserted text is not expanded here, so only markers handled by the later
                    // passes take effect inside it.
                    _details = _details.substring((int) (0), (int) (_p1)) + _keyinfo + _details.substring((int) (_p2 + 2));
                }
            }

            while (_details.contains("{dir}")) {
                //check and set webview path if it is needed
                _p1 = _details.indexOf("{dir}");
                if (_p1 > -1) {
                    // For example, "{dir}/logo.png'" with _p1 = 0 has its dot at 10, so _p2 = 14
                    // and _assetname = "logo.png".
                    _p2 = _details.indexOf(".", _p1 + 6) + 4;
                    // Replacement happens only when a dot follows the name and the extension ends
                    // before the end of the text.
                    if (_p2 > _p1 + 6) {
                        if (_p2 < _details.length()) {
                            String _assetname = _details.substring((int) (_p1 + 6), (int) (_p2));
                            // The {dir}/ prefix and the asset name are replaced by the file URL
                            // that _webviewassetfile returns, and the text resumes after the
                            // extension.
                            _details = _details.substring((int) (0), (int) (_p1))
                                    + _webviewassetfile(_ba, _assetname) + _details.substring(_details.indexOf(".", _p1) + 4);
                        }
                    }
                }
            }

            while (_details.contains("{~")) {
                //checks to find blank
                _p1 = _details.indexOf("{~");
                if (_p1 > -1) {
                    _p2 = _details.indexOf("~}", _p1);
                    String _id1 = _details.substring((int) (_p1 + 2), (int) (_p2));
                    // A {~id~} marker is replaced by the single keyblank value from _getblank,
                    // without the quoting.
                    _details = _details.substring((int) (0), (int) (_p1)) + _getblank(_ba, _id1, false) + _details.substring(_p2 + 2);
                }
            }

            // _outh holds the opening of the keyblank table: a bold label, carriage returns (Chr
            // 13), a centred table and a six-column header row. The {- and { passes put it in
            // front of each blank row and close the table after it.
            String _outh = BA.ObjectToString(mostCurrent.__c.Chr((int) (0x0d))) + "<span style='font-weight: bold;'>Keyblank: </span>";
            _outh = _outh + BA.ObjectToString(mostCurrent.__c.Chr((int) (0x0d)))
                    + "<table style='text-align: left; margin-left: auto; margin-right: auto;' border='1' cellpadding='2' cellspacing='2'>"
                    + BA.ObjectToString(mostCurrent.__c.Chr((int) (0x0d)));
            _outh = _outh + "<tr><th>Silca</th><th>JMA</th><th>Errebi</th><th>Keyline</th><th>Ilco</th><th>Alternative?</th></tr>" + BA.ObjectToString(mostCurrent.__c.Chr((int) (0x0d)));
            //blank from shells; the shell table replaces the keyblank table header
            while (_details.contains("{#")) {
                _p1 = _details.indexOf("{#");
                if (_p1 > -1) {
                    _p2 = _details.indexOf("#}", _p1);
                    if (_p2 > _p1) {
                        String _idshells = _details.substring((int) (_p1 + 2), (int) (_p2));
                        // The marker is cut out. When a shell row exists, its comments and a
                        // one-row table are expanded recursively and appended to the end of the
                        // text.
                        _details = _details.substring((int) (0), (int) (_p1)) + _details.substring(_p2 + 2);
                        _qry = "SELECT * FROM KeyShells WHERE ID=?";
                        mostCurrent._starter._cursremote.setObject((mostCurrent._main._sql1.ExecQuery2(_qry, new String[]{_idshells})));

                        if (mostCurrent._starter._cursremote.getRowCount() > 0) {
                            mostCurrent._starter._cursremote.setPosition((int) (0));
                            String _info = mostCurrent._starter._cursremote.GetString("Comments")
                                    + "\n" + "\t" + "\t" + "\t" + "\t" + "\t" + "\t<table style='text-align: left;' border='1' cellpadding='2' cellspacing='2'><tbody>"
                                    + "\n" + "\t" + "\t" + "\t" + "\t" + "\t" + "\t<tr>"
                                    + "\n" + "\t" + "\t" + "\t" + "\t" + "\t" + "\t<th style='vertical-align: top; text-align: center;'>Silca<br></th>"
                                    + "\n" + "\t" + "\t" + "\t" + "\t" + "\t" + "\t<th style='vertical-align: top; text-align: center;'>JMA<br></th>"
                                    + "\n" + "\t" + "\t" + "\t" + "\t" + "\t" + "\t<th style='vertical-align: top; text-align: center;'>R/King<br></th>"
                                    + "\n" + "\t" + "\t" + "\t" + "\t" + "\t" + "\t<th style='vertical-align: top; text-align: center;'>Keyway<br></th>"
                                    + "\n" + "\t" + "\t" + "\t" + "\t" + "\t" + "\t<th style='vertical-align: top; text-align: center;'>Brand<br></th>"
                                    + "\n" + "\t" + "\t" + "\t" + "\t" + "\t" + "\t</tr>"
                                    + "\n" + "\t" + "\t" + "\t" + "\t" + "\t" + "\t";
                            _info = _info + "<tr><td style='vertical-align: top;'>" + mostCurrent._starter._cursremote.GetString("Silca") + "</td>";
                            _info = _info + "<td style='vertical-align: top;'>" + mostCurrent._starter._cursremote.GetString("JMA") + "</td>";
                            _info = _info + "<td style='vertical-align: top;'>" + mostCurrent._starter._cursremote.GetString("RKing") + "</td>";
                            _info = _info + "<td style='vertical-align: top;'>" + mostCurrent._starter._cursremote.GetString("Keyway") + "</td>";
                            _info = _info + "<td style='vertical-align: top;'>" + mostCurrent._starter._cursremote.GetString("Brand") + "</td></tr>";
                            // Because _outh is overwritten here, any {- or { marker handled later
                            // in this call gets the shell table in front of its blank row.
                            _outh = _info + "</tbody></table><br>";

                            _details = _details + _createnotes(_ba, _outh);

                        }
                    }
                }
            }

            //cut out {` ... `} sections
            while (_details.contains("{`")) {
                // Everything from the character before {` through the closing `} is removed, so
                // "ab {`x`}cd" becomes "abcd" and loses the space too. The marker therefore cannot
                // sit at position 0, where _p1 - 1 is negative.
                _p1 = _details.indexOf("{`");
                _p2 = _details.indexOf("`}", _p1);
                if (_p2 > _details.length() - 2) {
                    _details = _details.substring((int) (0), (int) (_p1 - 1));
                } else {
                    _details = _details.substring((int) (0), (int) (_p1 - 1)) + _details.substring((int) (_p2 + 2), (int) (_details.length()));
                }
            }

            //keyblank table plus code series
            while (_details.contains("{-")) {
                // A {-id-} marker becomes the keyblank table for the ID followed by its code
                // series. Both the character before the marker and the last character of the text
                // are dropped, so "x {-5-}y!" keeps "x" before the inserted tables and "y" after
                // them.
                _p1 = _details.indexOf("{-");
                _p2 = _details.indexOf("-}", _p1);
                String _id1 = _details.substring((int) (_p1 + 2), (int) (_p2));
                // At position 0 there is no preceding character to drop, so the table starts the
                // text.
                if (_p1 == 0) {
                    String _blankrow = _getblanks(_ba, _id1, false);
                    _details = _outh + _blankrow + BA.ObjectToString(mostCurrent.__c.Chr((int) (0x0d)))
                            + "</table><br>" + _getcodeseries(_ba, _id1)
                            + _details.substring((int) (_p2 + 2), (int) (_details.length() - 1));
                } else {
                    String _before = _details.substring((int) (0), (int) (_p1 - 1));
                    String _blankrow = _getblanks(_ba, _id1, false);
                    _details = _before + _outh + _blankrow + BA.ObjectToString(mostCurrent.__c.Chr((int) (0x0d))) + "</table><br>" + _getcodeseries(_ba, _id1) + _details.substring((int) (_p2 + 2), (int) (_details.length() - 1));
                }
            }

            //keyblank table
            while (_details.contains("{")) {
                // Catch-all for any brace that is left: the text between { and the next } is used
                // as a keyblank ID and replaced by _outh, the blank row and a closing tag,
                // dropping the preceding and final characters in the same way. This loop must stay
                // last.
                _p1 = _details.indexOf("{");
                _p2 = _details.indexOf("}", _p1);
                String _id1 = _details.substring((int) (_p1 + 1), (int) (_p2));
                if (_p1 == 0) {
                    String _blankrow = _getblanks(_ba, _id1, false);
                    _details = _outh + _blankrow + BA.ObjectToString(mostCurrent.__c.Chr((int) (0x0d))) + "</table><br>" + _details.substring((int) (_p2 + 1), (int) (_details.length() - 1));
                } else {
                    String _before = _details.substring((int) (0), (int) (_p1 - 1));
                    String _blankrow = _getblanks(_ba, _id1, false);
                    _details = _before + _outh + _blankrow + BA.ObjectToString(mostCurrent.__c.Chr((int) (0x0d))) + "</table><br>" + _details.substring((int) (_p2 + 1), (int) (_details.length() - 1));
                }
            }
        }
        return _details;
    }

    /**
     * Ticks are milliseconds, so the difference is divided by the ticks in a day and floored. A
     * gap of 129,600,000 (1.5 days) gives 1, and a gap of -43,200,000 gives -1 because floor
     * rounds down.
     */
    public static long _daysbetweendates(BA _ba, long _d1, long _d2) throws Exception {

        return (long) (mostCurrent.__c.Floor((_d2 - _d1) / (double) DateTime.TicksPerDay));
    }

    public static String _decrypt(BA _ba, String _data) throws Exception {

        // The input is URL-decoded, Base64-decoded, decrypted with _enigma and read back as UTF-8,
        // so it must arrive in exactly that encoded form.
        String _plaincode1 = _bc.StringFromBytes(_cipher.Decrypt(_su.DecodeBase64(_su.DecodeUrl(_data, "UTF8")), _enigma), "UTF8");
        // The decrypted text is cut at the first NUL character, so "abc" followed by NULs returns
        // "abc".
        if (_plaincode1.contains(BA.ObjectToString(mostCurrent.__c.Chr((int) (0))))) {
            return _plaincode1.substring((int) (0), (int) (_plaincode1.indexOf(BA.ObjectToString(mostCurrent.__c.Chr((int) (0))))));
        } else {
            return _plaincode1;
        }
    }

    /**
     * Returns one keyblank value, reading the column of the Keyblanks row that the Keyblank
     * setting names. It is empty when ShowKeyblank is off or the ID matches no row; with
     * _includebrand the value is wrapped in a leading space and single quotes, for example "
     * 'X1'".
     */
    public static String _getblank(BA _ba, String _id, boolean _includebrand) throws Exception {
        String _blank = "";
        String _qry = "";

        if (mostCurrent._starter._manager.GetBoolean("ShowKeyblank") == false) {
            return "";
        }

        _qry = "SELECT * FROM Keyblanks WHERE KeyblankID = ?";
        mostCurrent._starter._curskeyblank.setObject((mostCurrent._main._sql1.ExecQuery2(_qry, new String[]{_id})));

        if (mostCurrent._starter._curskeyblank.getRowCount() > 0) {
            mostCurrent._starter._curskeyblank.setPosition((int) (0));
            if (_includebrand == true) {
                _blank = " '" + mostCurrent._starter._curskeyblank.GetString((mostCurrent._starter._manager.GetString("Keyblank"))) + "'";

            } else {
                _blank = mostCurrent._starter._curskeyblank.GetString((mostCurrent._starter._manager.GetString("Keyblank")));
            }
        }

        return _blank;
    }

    /**
     * Builds one table row for the keyblank: five cells always, plus the Alternative cell only
     * when a current vehicle is set. It is empty when ShowKeyblank is off or nothing matches, and
     * the shared cursor is closed before returning.
     */
    public static String _getblanks(BA _ba, String _id, boolean _includebrand) throws Exception {
        String _row = "";
        String _qry = "";

        if (mostCurrent._starter._manager.GetBoolean("ShowKeyblank") == false) {
            return "";
        }

        _qry = "SELECT * FROM Keyblanks WHERE KeyblankID = ?";
        mostCurrent._starter._curskeyblank.setObject((mostCurrent._main._sql1.ExecQuery2(_qry, new String[]{_id})));

        if (mostCurrent._starter._curskeyblank.getRowCount() > 0) {
            mostCurrent._starter._curskeyblank.setPosition((int) (0));
            _row = "<tr><td>" + mostCurrent._starter._curskeyblank.GetString("Silca") + "</td>";
            _row = _row + "<td>" + mostCurrent._starter._curskeyblank.GetString("JMA") + "</td>";
            _row = _row + "<td>" + mostCurrent._starter._curskeyblank.GetString("Errebi") + "</td>";
            _row = _row + "<td>" + mostCurrent._starter._curskeyblank.GetString("Keyline") + "</td>";
            _row = _row + "<td>" + mostCurrent._starter._curskeyblank.GetString("Ilco") + "</td>";
            if (!(mostCurrent._starter._currentvehicle.equals(""))) {
                _row = _row + "<td>" + mostCurrent._starter._curskeyblank.GetString("Alternative") + "</td>";
            }
            _row = _row + "</tr>";
        }

        mostCurrent._starter._curskeyblank.Close();
        return _row;
    }

    /**
     * Returns a Codes heading and a table with one row per KeyblankCodeTable entry for the key, or
     * an empty string when there are none. Each row links the series to a path built from the
     * series and table, and looks up that table's Spaces in TableInfo, leaving the cell blank when
     * no TableInfo row exists.
     */
    public static String _getcodeseries(BA _ba, String _keyblankid) throws Exception {
        SQL.CursorWrapper _tableinfo = new SQL.CursorWrapper();
        String _tableqry = "";
        String _qry = "";
        String _result = "";
        int count = 0;
        String _series = "";
        String _table = "";
        String _spaces = "";

        _qry = "SELECT * FROM KeyblankCodeTable where KeyID = ?";
        mostCurrent._starter._cursor1.setObject((mostCurrent._main._sql1.ExecQuery2(_qry, new String[]{_keyblankid})));
        if (mostCurrent._starter._cursor1.getRowCount() > 0) {
            _result = _result + "<H2>Codes</H2><table style='text-align: left;' border='1' cellpadding='2' cellspacing='2'>";
            _result = _result + "<tbody><tr><th>Code Series</th><th style='text-align: center;'>Spaces</th></tr>";

            // Walks every row from 0 to getRowCount() - 1; the inner query uses its own local
            // cursor, closed on each pass, so the outer cursor's position is kept.
            for (count = 0; mostCurrent._starter._cursor1.getRowCount() - 1 >= count; count++) {
                mostCurrent._starter._cursor1.setPosition((int) (count));
                _series = mostCurrent._starter._cursor1.GetString("Series");
                _table = mostCurrent._starter._cursor1.GetString("Table");
                _result = _result + "<tr><td><a href='http://code.com/" + _series + "/" + _table + "'>" + mostCurrent._starter._cursor1.GetString("Series") + "</a></td>";
                _tableqry = "SELECT * from TableInfo WHERE TableID = ?";
                _tableinfo.setObject((mostCurrent._main._sql1.ExecQuery2(_tableqry, new String[]{mostCurrent._starter._cursor1.GetString("Table")})));
                if (_tableinfo.getRowCount() > 0) {
                    _tableinfo.setPosition((int) (0));
                    _spaces = _tableinfo.GetString("Spaces");
                    _result = _result + "<td style='text-align: center;'>" + _spaces + "</td>";
                } else {
                    _result = _result + "<td style='text-align: center;'> </td>";
                }
                _tableinfo.Close();
                _result = _result + "</tr>";
            }
            _result = _result + "</tbody></table>";
        }
        return _result;
    }


    /**
     * Always returns true.
     */
    public static boolean _getemailperm(BA _ba) throws Exception {

        return true;
    }

    /**
     * Creates the helpers and sets the key used by _decrypt, so it must run before any decryption.
     */
    public static String _process_globals() throws Exception {
        _su = new StringUtils();
        _bc = new ByteConverter();
        _enigma = "";
        _enigma = "ENIGMA_PLACEHOLDER";
        _cipher = new B4XEncryption();
        return "";
    }

    /**
     * Scales a bitmap down so its memory size fits within _maxbytes. Byte size grows with width
     * times height, so shrinking both sides by s shrinks the bytes by s squared, hence the square
     * root: 4,000,000 bytes with a limit of 1,000,000 gives s = 0.5.
     */
    public static CanvasWrapper.BitmapWrapper _resizebitmapmaxbyte(BA _ba, CanvasWrapper.BitmapWrapper _bmpin, long _maxbytes) throws Exception {
        Reflection _r = null;
        CanvasWrapper.BitmapWrapper _outbmp = null;
        float _scale = 0f;
        JavaObject _bmp = null;
        JavaObject _buildversion = null;

        _bmp = new JavaObject();
        _bmp.setObject(_bmpin.getObject());
        _buildversion = new JavaObject();
        // The API level picks how the byte size is measured: getAllocationByteCount from level 19,
        // getByteCount from level 12, and otherwise row bytes times height.
        _buildversion = _buildversion.InitializeStatic("android.os.Build.VERSION");
        //scale so the bitmap's byte size fits maxbytes; the size method depends on the SDK version
        _scale = (float) (mostCurrent.__c.Sqrt(_maxbytes / (double) ((BA.ObjectToNumber(_buildversion.GetField("SDK_INT")) >= 19) ? BA.ObjectToLongNumber(_bmp.RunMethod("getAllocationByteCount", (Object[])(mostCurrent.__c.Null))) : (BA.ObjectToNumber(_buildversion.GetField("SDK_INT")) >= 12) ? BA.ObjectToLongNumber(_bmp.RunMethod("getByteCount", (Object[])(mostCurrent.__c.Null))) : ((long) ((BA.ObjectToNumber(_bmp.RunMethod("getRowBytes", (Object[])(mostCurrent.__c.Null)))) * _bmpin.getHeight())))));

        // A scale of 1 or more means the bitmap already fits, so the input is returned unchanged.
        if (_scale < 1) {
            _r = new Reflection();
            _outbmp = new CanvasWrapper.BitmapWrapper();
            // The new width and height are truncated to whole pixels and scaled without filtering,
            // and the scaled copy becomes the returned bitmap.
            _outbmp.setObject((Bitmap)(_r.RunStaticMethod("android.graphics.Bitmap", "createScaledBitmap", new Object[]{_bmpin.getObject(), (int) (_bmpin.getWidth() * _scale), (int) (_scale * _bmpin.getHeight()), false}, new String[]{"android.graphics.Bitmap", "java.lang.int", "java.lang.int", "java.lang.boolean"})));
            _bmpin = _outbmp;
        }

        return _bmpin;
    }

    /**
     * Maps the starter subscription flag to "Y" or "N".
     */
    public static String _subscribed(BA rba) throws Exception {

        String _msg = "";

        if (mostCurrent._starter._appsubscription == true) {
            _msg = "Y";
        } else {
            _msg = "N";
        }

        return _msg;
    }

    /**
     * Turns an asset name into a file URL for a web view. Without a virtual assets folder, the
     * name is lowercased and addressed under the standard Android asset URL; otherwise the name,
     * not lowercased, is unpacked by getUnpackedVirtualAssetFile and combined with that folder.
     */
    public static String _webviewassetfile(BA _ba, String _f) throws Exception {
        String _s = "";
        JavaObject _jo = null;

        _jo = new JavaObject();
        _jo.InitializeStatic("anywheresoftware.b4a.objects.streams.File");
        if (_jo.GetField("virtualAssetsFolder") == null) {
            _s = "file:///android_asset/" + _f.toLowerCase();
        } else {
            _s = "file://" + mostCurrent.__c.File.Combine(BA.ObjectToString(_jo.GetField("virtualAssetsFolder")), BA.ObjectToString(_jo.RunMethod("getUnpackedVirtualAssetFile", new Object[]{(Object) (_f)})));
        }

        return _s;
    }

    /**
     * Ignores its argument and always returns an empty string.
     */
    public static String _writelog(BA _ba, String _t) throws Exception {
        return "";
    }
}
