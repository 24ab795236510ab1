/*
 * Turns XML messages from a device into static device fields and a message code. SetData cuts the
 * XML out of a received packet, rewrites it and keeps it in xmlRecords; Parsing() must run after
 * it and reads that text, while Parsing(String) reads a caller's string without that rewriting.
 * Both parsers walk the tags with a pull parser and copy the text of each known leaf element into
 * a CDeviceInfo static. When the mTosp root closes, they turn the first attribute of the response
 * element into a CMessageID code. getCharacterDataFromElement stands apart and works on a DOM
 * Element.
 */
package com.lg.apps.lglaundrytt.intro;

import com.lg.apps.lglaundrytt.CDeviceInfo;
import com.lge.log.DebugLog;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.CharacterData;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class CDataParser {
	private final static String TAG = CDataParser.class.getSimpleName();
	/**
	 * Shared between SetData and Parsing(): null until SetData runs, and replaced by each SetData
	 * call, so Parsing() reads whatever packet was set last.
	 */
	private static String xmlRecords = null;
	
	/* xml root 태그 */
	private final static String ROOT_TAG = "mTosp";
	
	/* deviceinfo attribute */
	private final static String DEVINFO_ATTR = "deviceinfo";
	
	private final static String ACK_ATTR = "ack";
	
	
	/**
	 * Assumes the packet holds a 3-byte header followed by XML ending in </mTosp>; any bytes after
	 * that closing tag are dropped.
	 */
	public static void SetData(byte[] inPacket, int len)
	{
		// ISO-8859-1 maps each byte to exactly one char, so the index found below is also a byte
		// offset into inPacket.
		String val = new String(inPacket, Charset.forName("ISO-8859-1"));
		final String endTag = "</" + ROOT_TAG + ">";
		// Example: if </mTosp> starts at byte 50, the copy takes 50 + 8 - 3 = 55 bytes from offset
		// 3, ending on the tag's last byte; if the tag is absent, endIndex is -1 and only 4 bytes
		// are taken.
		int endIndex = val.indexOf(endTag);
		
		// payload starts after a 3-byte header
		xmlRecords = new String(inPacket, 3, endIndex + endTag.length() - 3);
		// Renames the tag deviceTpe to deviceType, so the deviceType branch in Parsing() picks it
		// up.
		xmlRecords = xmlRecords.replace("deviceTpe", "deviceType");
		// Escapes bare ampersands so the pull parser accepts them. Entities that are already
		// escaped get escaped again: "&lt;" becomes "&amp;lt;".
		xmlRecords = xmlRecords.replace("&", "&amp;");
		// The regex blanks the text of each password element only in the log line; xmlRecords
		// itself keeps the real value.
		DebugLog.e(TAG, "result : " + xmlRecords.replaceAll("<password>[^<]*</password>", "<password><hidden></password>"));
	}
	
	/**
	 * Returns RECEIVE_DEVICEINFO or RECEIVE_ACK, or 0 when the root never closes, the response
	 * attribute matches neither value, or the XML fails to parse.
	 */
	public static int Parsing() throws ParserConfigurationException, SAXException, IOException
	{
		int nRecvType = 0;
		try {
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			XmlPullParser parser = factory.newPullParser();
			InputStream iis;
			String name;
			String attrValue = null;
			
			// getBytes and InputStreamReader both use the platform default charset, so the text
			// goes out and back through the same encoding.
			iis = new ByteArrayInputStream(xmlRecords.getBytes());
			parser.setInput(new InputStreamReader(iis));

			// next() already returns the new event; getEventType below reads that same value
			// again.
			while (parser.next() != XmlPullParser.END_DOCUMENT) {
				switch (parser.getEventType()) {
				case XmlPullParser.START_TAG:
					name = parser.getName();
					DebugLog.e(TAG, "Start TAG - " + name);
					if (name != null && name.equals("response")) {
						// Only the first attribute of response is read, whatever its name, and it
						// is kept until the root closes.
						attrValue = parser.getAttributeValue(0);
						DebugLog.e(TAG, " value " + attrValue);
					}
					
					if (name != null && name.equals("mac")) {
						// nextText returns the element's text and leaves the parser on that
						// element's END_TAG, so the following next() moves past it and the END_TAG
						// case never sees these leaf elements.
						CDeviceInfo.DEVICE_MAC = parser.nextText();
						DebugLog.e(TAG, "mac:" + CDeviceInfo.DEVICE_MAC);
					} else if (name != null && name.equals("uuid")) {
						CDeviceInfo.DEVICE_UUID = parser.nextText();
						DebugLog.e(TAG, "uuid:" + CDeviceInfo.DEVICE_UUID);
					} else if (name != null && name.equals("deviceType")) {
						CDeviceInfo.DEVICE_TYPE = parser.nextText();
						// Codes not listed give an empty label, and "201" and "202" map to the
						// same label.
						if (CDeviceInfo.DEVICE_TYPE.equals("101"))
							CDeviceInfo.DEVICE_TYPE_STRING  = "LG Smart Ref.";
						else if(CDeviceInfo.DEVICE_TYPE.equals("201"))
							CDeviceInfo.DEVICE_TYPE_STRING = "LG Smart Laundry";
						else if(CDeviceInfo.DEVICE_TYPE.equals("202"))
							CDeviceInfo.DEVICE_TYPE_STRING = "LG Smart Laundry";
						else if(CDeviceInfo.DEVICE_TYPE.equals("301"))
							CDeviceInfo.DEVICE_TYPE_STRING = "LG Smart Range";
						else
							CDeviceInfo.DEVICE_TYPE_STRING = "";
						DebugLog.e(TAG, "deviceType:" + CDeviceInfo.DEVICE_TYPE_STRING);
					} else if (name != null && name.equals("modelName")) {
						CDeviceInfo.DEVICE_MODEL_NAME = parser.nextText();
						DebugLog.e(TAG, "modelName:" + CDeviceInfo.DEVICE_MODEL_NAME);
					} else if (name != null && name.equals("softwareVer")) {
						CDeviceInfo.DEVICE_SW_VER = parser.nextText();
						DebugLog.e(TAG, "softwareVer:" + CDeviceInfo.DEVICE_SW_VER);
					} else if (name != null && name.equals("countryCode")) {
						CDeviceInfo.DEVICE_COUNTRY_CODE = parser.nextText();
						DebugLog.e(TAG, "countryCode:" + CDeviceInfo.DEVICE_COUNTRY_CODE);
					} 
					else if (name != null && name.equals("bssid")) {
						CDeviceInfo.DEVICE_AP_NAME = parser.nextText();
						DebugLog.e(TAG, "bssid:" + CDeviceInfo.DEVICE_AP_NAME);
					} else if (name != null && name.equals("security")) {
						CDeviceInfo.DEVICE_AP_SECURITY = parser.nextText();
						DebugLog.e(TAG, "security:" + CDeviceInfo.DEVICE_AP_SECURITY);
					} else if (name != null && name.equals("password")) {
						// The password is stored in CDeviceInfo but is not written to the log.
						CDeviceInfo.DEVICE_AP_PASSWORD = parser.nextText();
						DebugLog.e(TAG, "password: <hidden>");
					} else if (name != null && name.equals("result")) {
	                    CDeviceInfo.GO_REGISTER = parser.nextText();
	                    DebugLog.e(TAG, "go register:" + CDeviceInfo.GO_REGISTER);
	                }
					break;
					
				case XmlPullParser.END_TAG:
					name = parser.getName();
					DebugLog.e(TAG, "End TAG - " + name);
					// Precondition: a response element must have set attrValue before </mTosp>
					// closes, because equals is called on it.
					if (name != null && name.equals(ROOT_TAG))
					{
						if (attrValue.equals(DEVINFO_ATTR))
							nRecvType = CMessageID.RECEIVE_DEVICEINFO;
						else if (attrValue.equals(ACK_ATTR))
							nRecvType = CMessageID.RECEIVE_ACK;
					}
						
					break;
				}
			}
		} catch (XmlPullParserException e) {
			// Only pull-parser errors are caught; the method then returns what nRecvType held, and
			// fields already copied into CDeviceInfo keep their new values.
			DebugLog.exception(e);
		}
		
		DebugLog.d(TAG, "Parsing() : " + nRecvType);
		
		return nRecvType;
	}
	
	/**
	 * Same walk as Parsing(), but on a caller's string with no header cut, tag rename or ampersand
	 * escaping; it also reads fwVer and does not read bssid, security or password.
	 */
	public static int Parsing(String data)  throws ParserConfigurationException, SAXException, IOException
	{
		int nRecvType = 0;
		try {
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			XmlPullParser parser = factory.newPullParser();
			InputStream iis;
			String name;
			String attrValue = null;
			
			iis = new ByteArrayInputStream(data.getBytes());
			parser.setInput(new InputStreamReader(iis));

			while (parser.next() != XmlPullParser.END_DOCUMENT) {
				switch (parser.getEventType()) {
				case XmlPullParser.START_TAG:
					name = parser.getName();
					DebugLog.e(TAG, "Start TAG - " + name);
					if (name != null && name.equals("response")) {
						attrValue = parser.getAttributeValue(0);
						DebugLog.e(TAG, " value " + attrValue);
					}
					
					if (name != null && name.equals("mac")) {
						CDeviceInfo.DEVICE_MAC = parser.nextText();
						DebugLog.e(TAG, "mac:" + CDeviceInfo.DEVICE_MAC);
					} else if (name != null && name.equals("uuid")) {
						CDeviceInfo.DEVICE_UUID = parser.nextText();
						DebugLog.e(TAG, "uuid:" + CDeviceInfo.DEVICE_UUID);
					} else if (name != null && name.equals("deviceType")) {
						CDeviceInfo.DEVICE_TYPE = parser.nextText();
						if (CDeviceInfo.DEVICE_TYPE.equals("101"))
							CDeviceInfo.DEVICE_TYPE_STRING  = "LG Smart Ref.";
						else if(CDeviceInfo.DEVICE_TYPE.equals("201"))
							CDeviceInfo.DEVICE_TYPE_STRING = "LG Smart Laundry";
						else if(CDeviceInfo.DEVICE_TYPE.equals("202"))
							CDeviceInfo.DEVICE_TYPE_STRING = "LG Smart Laundry";
						else if(CDeviceInfo.DEVICE_TYPE.equals("301"))
							CDeviceInfo.DEVICE_TYPE_STRING = "LG Smart Range";
						else
							CDeviceInfo.DEVICE_TYPE_STRING = "";
						DebugLog.e(TAG, "deviceType:" + CDeviceInfo.DEVICE_TYPE_STRING);
					} else if (name != null && name.equals("modelName")) {
						CDeviceInfo.DEVICE_MODEL_NAME = parser.nextText();
						DebugLog.e(TAG, "modelName:" + CDeviceInfo.DEVICE_MODEL_NAME);
					} else if (name != null && name.equals("softwareVer")) {
						CDeviceInfo.DEVICE_SW_VER = parser.nextText();
						DebugLog.e(TAG, "softwareVer:" + CDeviceInfo.DEVICE_SW_VER);
					} else if (name != null && name.equals("countryCode")) {
						CDeviceInfo.DEVICE_COUNTRY_CODE = parser.nextText();
						DebugLog.e(TAG, "countryCode:" + CDeviceInfo.DEVICE_COUNTRY_CODE);
					}
					else if (name != null && name.equals("result")) {
	                    CDeviceInfo.GO_REGISTER = parser.nextText();
	                    DebugLog.e(TAG, "go register:" + CDeviceInfo.GO_REGISTER);
	                } 
					
					else if (name != null && name.equals("fwVer")) {
                        CDeviceInfo.DEVICE_FW_VER = parser.nextText();
                        DebugLog.e(TAG, "fwVer : " + CDeviceInfo.DEVICE_FW_VER);
                    }
					
					break;
					
				case XmlPullParser.END_TAG:
					name = parser.getName();
					DebugLog.e(TAG, "End TAG - " + name);
					if (name != null && name.equals(ROOT_TAG))
					{
						if (attrValue.equals(DEVINFO_ATTR))
							nRecvType = CMessageID.RECEIVE_DEVICEINFO;
						else if (attrValue.equals(ACK_ATTR))
							nRecvType = CMessageID.RECEIVE_ACK;
					}
						
					break;
				}
			}
		} catch (XmlPullParserException e) {
			DebugLog.exception(e);
		}
		
		DebugLog.d(TAG, "Parsing() : " + nRecvType);
		
		return nRecvType;
	}
	
	
	/**
	 * Returns the data of the first child when that child is a character-data node, else "?"; an
	 * element with no children also gives "?", and text spread over several children is cut off
	 * after the first.
	 */
	public static String getCharacterDataFromElement(Element e) {
		String data = "?";
		Node child = e.getFirstChild();

		if (child instanceof CharacterData) {
			CharacterData cd = (CharacterData) child;
			data = cd.getData();
		}
		return data;
	}
}
