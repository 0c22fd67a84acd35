/*
 * Constants for the column type names an XML table header may declare, plus the marker used for
 * any unrecognised type.
 */
package com.og.XmlParse;

public interface EnumXmlType
{
	public final static String XML_DATA_TYPE_0 = "String";
	public final static String XML_DATA_TYPE_1 = "int";
	public final static String XML_DATA_TYPE_2 = "float";
	public final static String XML_DATA_TYPE_3 = "boolean";
	public final static String XML_DATA_TYPE_4 = "Rect";
	public final static String XML_DATA_TYPE_UNKNOWN = "unknown";
}
