/*
 * Stand-in for the B4A runtime's List: a wrapper around java.util.List.
 */
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * This stub lacks InsertAt, Initialize2, Sort and SortType, which the B4A List provides.
 */
public class List extends AbsObjectWrapper<java.util.List<Object>> implements BA.IterableList {
	public void Initialize() {
		setObject(new ArrayList<Object>());
	}

	public void Add(Object item) {
		getObject().add(item);
	}

	public void AddAll(List other) {
		getObject().addAll(other.getObject());
	}

	public void Clear() {
		getObject().clear();
	}

	public Object Get(int index) {
		return getObject().get(index);
	}

	public void Set(int index, Object item) {
		getObject().set(index, item);
	}

	public int getSize() {
		return getObject().size();
	}

	public int IndexOf(Object item) {
		return getObject().indexOf(item);
	}

	public void RemoveAt(int index) {
		getObject().remove(index);
	}

	public void SortCaseInsensitive(boolean ascending) {
		Collections.sort(getObject(), new Comparator<Object>() {
			public int compare(Object a, Object b) {
				int c = String.valueOf(a).compareToIgnoreCase(String.valueOf(b));
				return ascending ? c : -c;
			}
		});
	}

	/** Sorts B4A type objects by one of their fields, text compared ignoring case (stable). */
	public void SortTypeCaseInsensitive(final String field, final boolean ascending) {
		Collections.sort(getObject(), new Comparator<Object>() {
			public int compare(Object a, Object b) {
				try {
					Object va = a.getClass().getField(field).get(a), vb = b.getClass().getField(field).get(b);
					int c = va instanceof Number && vb instanceof Number
							? Double.compare(((Number) va).doubleValue(), ((Number) vb).doubleValue())
							: String.valueOf(va).compareToIgnoreCase(String.valueOf(vb));
					return ascending ? c : -c;
				} catch (ReflectiveOperationException e) {
					throw new RuntimeException(e);
				}
			}
		});
	}
}
