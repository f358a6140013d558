/*
 * Stand-in for the dbxv2 library's metadata wrapper; its text is the SDK metadata's JSON.
 */
package de.donmanfred.dbxv2.files;

import anywheresoftware.b4a.AbsObjectWrapper;

import com.dropbox.core.v2.files.Metadata;

public class MetadataWrapper extends AbsObjectWrapper<Metadata> {
}
