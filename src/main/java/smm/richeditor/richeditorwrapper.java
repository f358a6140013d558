/*
 * Exposes an HTML rich text editor from the jp.wasabeef library as a B4A view, so B4A code can
 * create it, place it and send it formatting commands. Initialize has to run first: it builds the
 * editor, stores it with setObject and attaches a text-change listener that raises the
 * "_textchanged" event. Every other public method acts on the editor through getObject(), so each
 * one depends on that earlier setup.
 */
package smm.richeditor;

import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import jp.wasabeef.richeditor.RichEditor;

@BA.Author("Example Developer")
@BA.ShortName("SMMRichEditor")
@BA.Version(0.05f)
public class richeditorwrapper extends ViewWrapper<RichEditor>{
   /**
    * Prefix for raised event names, kept in lowercase; for example, "Editor" becomes "editor", and
    * the event becomes "editor_textchanged".
    */
   private String eventName;
   /**
    * Holds the same instance that setObject registers, which is what getObject() returns.
    */
   private	RichEditor re;

    @Override
    public void Initialize(BA ba, String EventName) {
        // Passes a null Tag, since the plain Initialize call has no tag to supply.
        _initialize(ba, null, EventName);
    }

    @BA.Hide
    public void _initialize(final BA ba, Object Tag, final String EventName) {
        this.ba = ba;
        // Lowercases with BA.cul so the result does not depend on the device's locale.
        eventName = EventName.toLowerCase(BA.cul);
		re = new RichEditor(ba.context, null);
        setObject(re);
        getObject().setOnTextChangeListener(new RichEditor.OnTextChangeListener() {

            @Override
            public void onTextChange(String Text) {
                // Raises the event only when the B4A code defines a matching sub, so an editor
                // without a handler stays quiet.
                if (ba.subExists(eventName + "_textchanged")) {
                    // Sends the editor's current text as the only event argument.
                    ba.raiseEvent2(ba, false, eventName + "_textchanged", true,Text);

                }
            }
        });

    }

    public void AddToParent(ViewGroup Parent,@BA.Pixel int Left, @BA.Pixel int Top, @BA.Pixel int Width, @BA.Pixel int Height)
    {
        // Places the editor at absolute pixel coordinates inside Parent using BALayout layout
        // parameters.
        Parent.addView(getObject(), new BALayout.LayoutParams(Left, Top, Width, Height));
    }


    /**
     * Called for a designer-created view: base is the placeholder panel whose position and size
     * the editor takes over.
     */
    public void DesignerCreateView(PanelWrapper base,LabelWrapper lw,Map Props)
    {
        // Put the editor where the designer's placeholder panel was, then drop the placeholder.
        AddToParent((ViewGroup)base.getObject().getParent(),base.getLeft(),base.getTop(),base.getWidth(),base.getHeight());

        // Runs only after AddToParent has read base's parent and bounds, because those come from
        // base.
        base.RemoveView();

    }
	public void setHtml(String Data) {

		// Replaces the editor's whole content with the given HTML.
		getObject().setHtml(Data);
	}

	public String getHtml() {
		

		return getObject().getHtml();
	}

	public void setEditorBackgroundColor(int color) {
		

		getObject().setEditorBackgroundColor(color);
	}

	public void setPlaceholder(String placeholder) {
		

		getObject().setPlaceholder(placeholder);
	}

	public void insertLink(String href, String title) {
		

		getObject().insertLink(href, title);
	}

	public void setPadding(int left, int top, int right, int bottom) {
		

		getObject().setPadding(left, top, right, bottom);
	}

	public void setEditorFontColor(int color) {

		getObject().setEditorFontColor(color);
	}

	public void setEditorFontSize(int px) {

		getObject().setEditorFontSize(px);
	}

	public void setBlockquote() {

		getObject().setBlockquote();
	}
	public void setBold() {

		getObject().setBold();
	}
	public void insertTodo() {

		getObject().insertTodo();
	}
	public void setItalic() {

		getObject().setItalic();
	}
	public void insertImage( String url, String alt) {


		getObject().insertImage(url, alt);
	}
	public void setAlignRight() {

		getObject().setAlignRight();
	}
	public void setAlignCenter() {

		getObject().setAlignCenter();
	}
	public void setAlignLeft() {

		getObject().setAlignLeft();
	}
	public void setOutdent() {

		getObject().setOutdent();
	}
	public void setEditorHeight(int px) {

		getObject().setEditorHeight(px);
	}
	public void undo() {

		getObject().undo();
	}
	public void redo() {

		getObject().redo();
	}

	public void setIndent() {
		

		getObject().setIndent();
	}

	public void setSuperscript() {

		getObject().setSuperscript();
	}

	public void setSubscript() {

		getObject().setSubscript();
	}

	public void setStrikeThrough() {

		getObject().setStrikeThrough();
	}

	public void setUnderline() {
		

		getObject().setUnderline();
	}

	public void setTextBackgroundColor(int color) {
		

		getObject().setTextBackgroundColor(color);
	}

	/**
	 * Passes the heading level straight to the editor without checking its range.
	 */
	public void setHeading(int heading) {
		

		getObject().setHeading(heading);
	}

	public void setTextColor(int color) {
		

		getObject().setTextColor(color);
	}

	public void loadCSS( String cssFile) {


		getObject().loadCSS(cssFile);
	}

	public void setBullets() {
		

		getObject().setBullets();
	}

	public void setNumbers() {

		getObject().setNumbers();
	}

	public void focusEditor() {

		getObject().focusEditor();
	}

	public void clearFocusEditor() {

		getObject().clearFocusEditor();
	}

	public void setFontSize( int fontSize) {

		getObject().setFontSize(fontSize);
	}

	/**
	 * Calls the editor's removeFormat with no arguments.
	 */
	public void removeFormat( ) {

		getObject().removeFormat();
	}
}
