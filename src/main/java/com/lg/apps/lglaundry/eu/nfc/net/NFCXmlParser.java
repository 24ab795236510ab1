/*
 * Turns server responses about downloadable courses into app objects. xmlParsing parses a
 * course-list response into a DOM tree. It copies the return code and message from the lgedmRoot
 * element and builds one CourseItem per item element. Each item's display name comes either from
 * changeDownloadCourseName or from Common by course index. xmlVerParsing reads only the ver value
 * from the same kind of response. xmlCourseDataParsing reads a single course's XML text by plain
 * substring search, filling NFCCourseData settings, per-language names and descriptions, and the
 * image text. The product name given to setStoredProductName is shared state that steers name
 * mapping and locale switching, so it has to be set before course lists are parsed.
 */
package com.lg.apps.lglaundry.eu.nfc.net;

import android.content.Context;
import android.content.res.Configuration;

import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundry.eu.nfc.Common;
import com.lge.log.DebugLog;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Its only state is the stored product name, so one instance gives product-specific results for
 * whichever product was set last.
 */
public class NFCXmlParser {

    /**
     * Read by changeDownloadCourseName and by the course-name branch of xmlParsing. It stays empty
     * until setStoredProductName is called. The product checks in this class are written
     * literal-first, so an empty value matches none of the product branches and falls to each
     * default resource.
     */
    private String mProductName = "";


	/**
	 * Returns null only when something fails before the NFCCourseItem is created, such as
	 * malformed XML or a parser that cannot be built. After that point each unreadable field is
	 * logged and left at its default, so callers get a partly filled result rather than an
	 * exception. Example: a response with a root, a returnCd and two item elements, one of them
	 * lacking courseDataUrl, yields returnCD set and two entries in arr_item.
	 */
	public NFCCourseItem xmlParsing(Context context, String xml) {

		NFCCourseItem items = null;
		try {
			// A new factory and builder are made on every call, so no parser state carries over
			// between calls.
			DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
			DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
			// The string is wrapped in a StringReader so the parser reads characters directly. A
			// parse error throws to the outer catch, and the method returns null.
			Document doc = dBuilder.parse(new InputSource(new StringReader(xml)));
			// Normalizing merges adjacent text nodes. This matters because getTagValue reads only
			// the first child node of a tag. Without it, a value split across several text nodes
			// could come back only in part.
			doc.getDocumentElement().normalize();
			// Takes the first lgedmRoot anywhere in the document. If there is none, this is null
			// and the two reads below throw inside their own try blocks, so returnCd and returnMsg
			// stay empty strings.
			Element rootElement = (Element) doc.getElementsByTagName("lgedmRoot").item(0);

			String returnCd = "";
			String returnMsg = "";

			// Each field is read in its own try block, so a missing returnCd does not stop
			// returnMsg or the item list from being read.
			try {
				returnCd = getTagValue("returnCd", rootElement);

			} catch (Exception e) {
				DebugLog.exception(e);
			}

			try {
				returnMsg = getTagValue("returnMsg", rootElement);
			} catch (Exception e) {
				DebugLog.exception(e);
			}

			// Created only after the document has parsed. A null return therefore means the parse
			// failed, while an empty arr_item means the response had no item elements.
			items = new NFCCourseItem();

			items.returnCD = returnCd;
			items.returnMsg = returnMsg;
			// Searches the whole document, not only the root, and returns matches in document
			// order, so arr_item follows the order of the XML.
			NodeList nList = doc.getElementsByTagName("item");
			// With zero item elements, the result still carries the return code and message, and
			// arr_item is left as NFCCourseItem built it.
			if (nList.getLength() > 0) {
				for (int i = 0; i < nList.getLength(); i++) {
					Node nNode = nList.item(i);
					// A CourseItem is added for every item element even when none of its fields
					// could be read. arr_item therefore has one entry per item element, and an
					// unreadable item shows up with default fields.
					CourseItem ci = new CourseItem();
					if (nNode.getNodeType() == Node.ELEMENT_NODE) {
						Element eElement = (Element) nNode;
						try {
							// A missing or empty courseCd makes getTagValue throw, so courseCd
							// keeps the CourseItem default while the rest of the item is still
							// read.
							ci.courseCd = getTagValue("courseCd", eElement);
						} catch (Exception e) {
							DebugLog.exception(e);
						}
						
						DebugLog.e("LGT","courseCd = " + ci.courseCd);

						// The course name is either translated from the server name or looked up by its index
						try {
							// In the first branch, changeDownloadCourseName may call
							// Common.changeLocaleLanguage before mapping, and it does this once
							// for every item. In the index branch, the courseName element is never
							// read at all.
							if(!Common.isUnchangedCourseName(mProductName)){
								ci.courseName = changeDownloadCourseName(context,getTagValue("courseName", eElement));
							}else{
								// index starts at 0, so when courseIndex is missing or not an
								// integer, the fallback below looks up course 0.
								int index = 0;
								try{
									// Example: <courseIndex>3</courseIndex> stores 3 and asks
									// Common for course 3. A value such as " 3" makes parseInt
									// throw because parseInt does not trim, so course 0 is used
									// instead.
									index = Integer.parseInt(getTagValue("courseIndex", eElement));
									ci.courseIndex = index;
									ci.courseName = Common.getCurrentDownloadCourse(mProductName, index,context);
								}catch(Exception e){
									DebugLog.exception(e);

									// The catch repeats the lookup with whatever index holds. That
									// is 0 when parsing failed, or the parsed value when only the
									// Common lookup threw. In the second case the same lookup runs
									// again, and if it throws again the enclosing catch logs it
									// and courseName keeps its default.
									ci.courseIndex = index;
									ci.courseName = Common.getCurrentDownloadCourse(mProductName, index,context);
								}
							}
						} catch (Exception e) {
							DebugLog.exception(e);
						}


						DebugLog.e("LGT","courseName = " + ci.courseName);

						try {
							// The URL is copied as raw text with no check of its form. A missing
							// tag leaves the CourseItem default.
							ci.courseDataUrl = getTagValue("courseDataUrl", eElement);
						} catch (Exception e) {
							DebugLog.exception(e);
						}
						DebugLog.e("LGT","courseDataUrl = " + ci.courseDataUrl);
					}
					items.arr_item.add(ci);
				}
			}
		} catch (Exception e) {
			DebugLog.exception(e);
		}
		return items;
	}

/**
 * Maps a downloaded course name to the localized name for the stored product.
 *
 * @param context - Context
 * @param contentName - download course name
 * @return localized download course name, or the given name if it is not known
 */
    public String changeDownloadCourseName(Context context,String contentName){
    	// Before any mapping, a product whose language Common reports as unsupported has its
    	// locale switched: th for one listed product, in for another, and en for every other
    	// product. The switch happens before any resource string below is fetched.
    	if(!Common.isSupportLanguage(context, mProductName)){
    		if("FH0F2CDYP6_WO_TH".equals(mProductName)){
    			Common.changeLocaleLanguage(context,"th",mProductName);
    		}else if("FH0F2CDYP6_WO_IN".equals(mProductName)){
    			Common.changeLocaleLanguage(context,"in",mProductName);
    		}else{
    			Common.changeLocaleLanguage(context,"en",mProductName);
    		}
    	}

    	// Every match in this chain is an exact String.equals call, so case, inner double spaces
    	// and trailing spaces all count. "Rinse Spin" and "RinseSpin" share this branch, while
    	// "Rinse  Spin" with two spaces has its own branch further down. Only the first matching
    	// branch runs. contentName must not be null, because this first check calls equals on it.
    	if(contentName.equals("RinseSpin")|| contentName.equals("헹굼탈수") || contentName.equals("Rinse Spin")){
			// The stored name goes through Common.changeToServerModel, and only the converted
			// result is compared with the four listed names. Deodorization, Color Protection and
			// Noise Minimize use the same conversion and the same four names.
			String productName = Common.changeToServerModel(mProductName);
			if (productName.equals("F12W4SQ") || productName.equals("F12T4NQ")
					|| productName.equals("F14T4NQ") || productName.equals("F14TPSQ")) {
				contentName = context.getResources().getString(R.string.nfc_coursename_RinsePlusSpin_ru);
			} else{
				contentName = context.getResources().getString(R.string.nfc_coursename_RinsePlusSpin);
			}
    	}else if(contentName.equals("Lingerie")){
            // The language code comes from the resource Configuration's locale and is read only
            // inside the branches that need it. Here the two listed products get a different
            // string only when that code is exactly ru.
            Configuration config = context.getResources().getConfiguration();
			java.util.Locale locale= config.locale;
			String lancode= locale.getLanguage();
        	if(("RC8055AP2Z".equals(mProductName) || "RC9055AP2Z".equals(mProductName)) && lancode.equals("ru")){
        		contentName = context.getResources().getString(R.string.nfc_download_cycle_lingerie);
        	}else{
        		contentName = context.getResources().getString(R.string.nfc_coursename_Lingerie);
        	}
    	}else if(contentName.equals("Cold Wash")){
    		// This product gets its own resource in several branches below, including Skin care,
    		// Small Load, Kids Wear, Single Garments, Sweat Stain and School Uniform.
    		if("F17WB_W_KR".equals(mProductName)){
    			contentName = context.getResources().getString(R.string.txt_Cold_Wash);
    		}else{
    			contentName = context.getResources().getString(R.string.nfc_coursename_ColdWash);
    		}
    	}else if (contentName.equals("Skin care") || contentName.equals("Skin Care")){
    		if("F17WB_W_KR".equals(mProductName)){
    			contentName = context.getResources().getString(R.string.nfc_coursename_SkinCare_pe);
    		}else{
    			contentName = context.getResources().getString(R.string.nfc_coursename_SkinCare);
    		}
    	}	else if(
			contentName.equals("Wool")) contentName = context.getResources().getString(R.string.nfc_coursename_Wool);
    	else if (contentName.equals("Small Load")){
			Configuration config = context.getResources().getConfiguration();
			java.util.Locale locale= config.locale;
			String lancode= locale.getLanguage();
    		// Example: product RC8055AP2Z with language pt takes the first resource, while the
    		// same product with language en takes the second. The first three listed products take
    		// the first resource whatever the language.
    		if("FH0D7DDMK6_WD_MX".equals(mProductName)||"FH4F2CDYP3_WO_LT".equals(mProductName) || "F17WB_W_KR".equals(mProductName) ||
					(("RC8055AP2Z".equals(mProductName) || "RC9055AP2Z".equals(mProductName)) && lancode.equals("pt"))){
        		contentName = context.getResources().getString(R.string.nfc_coursename_Small_Load);
        	}else{
        		contentName = context.getResources().getString(R.string.nfc_coursename_Smalload);
        	}
    	} else if(contentName.equals("Quick Deodorization")) contentName = context.getResources().getString(R.string.nfc_coursename_QuickDeodorization);
    	else if(contentName.equals("Baby Care")) contentName = context.getResources().getString(R.string.nfc_coursename_BabyCare);   
    	else if(contentName.equals("Hygiene")) contentName = context.getResources().getString(R.string.nfc_coursename_Sanitary);    	
    	else if(contentName.equals("Quick Wash Dry")) contentName = context.getResources().getString(R.string.nfc_coursename_quickwash_dry);
		else if(contentName.equals("Быстрая стирка сушка")) contentName = context.getResources().getString(R.string.nfc_coursename_quickwash_plus_dry);
		else if(contentName.equals("Полоскание + отжим")) contentName = context.getResources().getString(R.string.nfc_coursename_Rinse_plus_Spin);
		else if(contentName.equals("Rinse  Spin")) {
			// Reached only by the two-space spelling. It uses txt_ resources, with an es variant
			// for one product.
			if("F14TPHF".equals(mProductName))
				contentName = context.getResources().getString(R.string.txt_rinse_spin_es);
			else
				contentName = context.getResources().getString(R.string.txt_rinse_spin);
		}
		else if (contentName.equals("Denim")){
    		// Only one product gets the es variant. "Denim " with a trailing space is a separate
    		// branch further down that uses a different resource.
    		if("FH4F2CDYP3_WO_LT".equals(mProductName)){
        		contentName = context.getResources().getString(R.string.nfc_download_cycle_denim_es);
        	}else{
        		contentName = context.getResources().getString(R.string.nfc_download_cycle_denim);
        	}
    	} else if (contentName.equals("Kids Wear")){
    		// The groups are checked from top to bottom, so a product in more than one group would
    		// get the first group's string. The short names in the third group are compared
    		// exactly as written.
    		if("RV1393AS_D_US".equals(mProductName) || "RN1393AS_D_US".equals(mProductName) 
    				|| "RV1381A_D_US".equals(mProductName) || "RN1381A_D_US".equals(mProductName)){
        		contentName = context.getResources().getString(R.string.nfc_download_cycle_kids_wear_pt);
        	}else if("F14TPHF".equals(mProductName) || "FH4F2CDYP3_WO_LT".equals(mProductName) || "F17WB_W_KR".equals(mProductName)){
        		contentName = context.getResources().getString(R.string.nfc_download_cycle_kids_wear_es);
        	}else if("St21".equals(mProductName) || "St14".equals(mProductName) || "St16".equals(mProductName) || "St06".equals(mProductName)){
        		contentName = context.getResources().getString(R.string.nfc_download_cycle_kids_wear_zh);
        	}else{
        		contentName = context.getResources().getString(R.string.nfc_download_cycle_kids_wear);
        	}	
    	} else if (contentName.equals("Small  Load")){
    		// Reached only by the two-space spelling, so the single-space "Small Load" branch
    		// above never lands here.
    		contentName = context.getResources().getString(R.string.nfc_download_cycle_small_load);
    	} else if (contentName.equals("Ultra Delicate")){
    		contentName = context.getResources().getString(R.string.nfc_download_cycle_ultra_delicate);
    	} else if (contentName.equals("LowTemp Dry")){
    		contentName = context.getResources().getString(R.string.nfc_download_cycle_lowtemp_dry);
    	} else if (contentName.equals("Power Dry")){
    		contentName = context.getResources().getString(R.string.nfc_download_cycle_power_dry);
    	} else if (contentName.equals("Freshen up")){
    		contentName = context.getResources().getString(R.string.nfc_download_cycle_freshen_up);
    	} else if (contentName.equals("Rainy Day")){
    		// Two products share the pt resource, one product has its own resource, and every
    		// other product gets the default.
    		if("FH4E9CDYP7_WO_BR".equals(mProductName)||"FH0D7DDMK6_WD_MX".equals(mProductName)){
    			contentName = context.getResources().getString(R.string.nfc_download_cycle_rainy_day_pt);
    		}else if("FH4F2CDYP3_WO_LT".equals(mProductName)){
        		contentName = context.getResources().getString(R.string.nfc_download_cycle_rainyday);
        	}else{
        		contentName = context.getResources().getString(R.string.nfc_download_cycle_rainy_day);
        	}    		
    	} else if (contentName.equals("Socks")){
    		contentName = context.getResources().getString(R.string.nfc_download_cycle_socks);
    	} else if (contentName.equals("Night Dry")){
    		contentName = context.getResources().getString(R.string.nfc_download_cycle_night_dry);
    		
    	} else if (contentName.equals("Bedding/ Curtains")||contentName.equals("Bedding/Curtains")){
    		contentName = context.getResources().getString(R.string.nfc_download_cycle_bedding_or_curtains);
    		
    	} else if (contentName.equals("Baby Wear")){
			// For the pair of RC products, the choice between two resources depends on the
			// language code being exactly pt. Every other product, and that pair under any other
			// language, gets nfc_coursename_babywear.
			Configuration config = context.getResources().getConfiguration();
			java.util.Locale locale= config.locale;
			String lancode= locale.getLanguage();
			if("FH4E9CDYP7_WO_BR".equals(mProductName)){
    			contentName = context.getResources().getString(R.string.nfc_coursename_baby_wear);
    		}else if("RC8055AP2Z".equals(mProductName) || "RC9055AP2Z".equals(mProductName)){
				if(lancode.equals("pt")){
					contentName = context.getResources().getString(R.string.nfc_coursename_babywear_pt);
				}else{
					contentName = context.getResources().getString(R.string.nfc_coursename_babywear);
				}
			}else{
    			contentName = context.getResources().getString(R.string.nfc_coursename_babywear);
    		}
    		
    	} else if (contentName.equals("Gym Clothes")){
			// Same three-way structure as Baby Wear. One product has a fixed resource, the RC pair
			// depends on the language being pt, and all others get the default.
			Configuration config = context.getResources().getConfiguration();
			java.util.Locale locale= config.locale;
			String lancode= locale.getLanguage();
			if("FH4E9CDYP7_WO_BR".equals(mProductName)){
    			contentName = context.getResources().getString(R.string.nfc_coursename_gym_clothes);
    		}else if("RC8055AP2Z".equals(mProductName) || "RC9055AP2Z".equals(mProductName)){
				if(lancode.equals("pt")){
					contentName = context.getResources().getString(R.string.nfc_coursename_gymclothes_pt);
				}else{
					contentName = context.getResources().getString(R.string.nfc_coursename_gymclothes);
				}
			}else{
				contentName = context.getResources().getString(R.string.nfc_coursename_gymclothes);
			}
        			
    	} else if (contentName.equals("Blanket")){
    		// The pt product is checked before the es pair, so a product appearing in both would
    		// get the pt string.
    		if("FH4E9CDYP7_WO_BR".equals(mProductName)){
        		contentName = context.getResources().getString(R.string.nfc_coursename_blanket_pt);
        	}else if("F14TPHF".equals(mProductName) || "FH4F2CDYP3_WO_LT".equals(mProductName)){
        		contentName = context.getResources().getString(R.string.nfc_coursename_blanket_es);
        	}else{
        		contentName = context.getResources().getString(R.string.nfc_coursename_blanket);
        	} 
    		
    	} else if (contentName.equals("Blanket Refresh")){
    		// "Blanket Refresh" is its own exact string and never reaches the Blanket branch
    		// above.
    		contentName = context.getResources().getString(R.string.nfc_coursename_blanketRefresh);
    		
    	} else if (contentName.equals("Rainy Season")){
    		if("F14TPHF".equals(mProductName)){
        		contentName = context.getResources().getString(R.string.nfc_coursename_rainyseason_es);
        	}else{
        		contentName = context.getResources().getString(R.string.nfc_coursename_rainyseason);
        	} 

    	} else if (contentName.equals("Single Garments")){
			Configuration config = context.getResources().getConfiguration();
			java.util.Locale locale= config.locale;
			String lancode= locale.getLanguage();
			// There are three outcomes. The LT product, or the RC pair under pt, gets the first
			// resource. The KR product gets the _pe resource. Everything else gets the default.
			// The LT test runs first.
			if("FH4F2CDYP3_WO_LT".equals(mProductName)||
					(("RC8055AP2Z".equals(mProductName) ||"RC9055AP2Z".equals(mProductName)) && lancode.equals("pt"))){
        		contentName = context.getResources().getString(R.string.nfc_coursename_single_garments);
        	}else if("F17WB_W_KR".equals(mProductName)){
				contentName = context.getResources().getString(R.string.nfc_coursename_singlegarments_pe);
        	}else{
    			contentName = context.getResources().getString(R.string.nfc_coursename_singlegarments);
    		}
    		
    	} else if (contentName.equals("Deodorization")){
    		// F14TPHF is checked before any conversion. For other products, both the converted
    		// server name and the raw stored name are tested. The four converted names get the ru
    		// resource under any language, while the RC pair gets it only when the language is ru.
    		if("F14TPHF".equals(mProductName)){
        		contentName = context.getResources().getString(R.string.nfc_coursename_deodorization_es);
        	}else{
				Configuration config = context.getResources().getConfiguration();
				java.util.Locale locale= config.locale;
				String lancode= locale.getLanguage();
        		String productName = Common.changeToServerModel(mProductName);
        		if(productName.equals("F12W4SQ") || productName.equals("F12T4NQ")
        		|| productName.equals("F14T4NQ") || productName.equals("F14TPSQ")
						|| (("RC8055AP2Z".equals(mProductName) || "RC9055AP2Z".equals(mProductName)) && lancode.equals("ru"))){
        			contentName = context.getResources().getString(R.string.nfc_coursename_deodorization_ru);
        		}else{
        			contentName = context.getResources().getString(R.string.nfc_coursename_deodorization);
        		}
        	} 

    	} else if (contentName.equals("Easy Iron")){
    		contentName = context.getResources().getString(R.string.nfc_coursename_easyIron);
    		
    	} else if (contentName.equals("Super Dry")){
    		contentName = context.getResources().getString(R.string.nfc_coursename_superDry);
    		
    	} else if (contentName.equals("Economic Dry")){
    		contentName = context.getResources().getString(R.string.nfc_coursename_economicDry);

    	} else if (contentName.equals("Denim ")){
    		// Reached only by "Denim " with one trailing space. Plain "Denim" is caught by the
    		// earlier branch and never gets here.
    		contentName = context.getResources().getString(R.string.nfc_coursename_denim);

    	} else if (contentName.equals("Beach Wear")){
    		contentName = context.getResources().getString(R.string.nfc_coursename_beachwear);

    	} else if (contentName.equals("Color Care")){
    		// "Color Care", "Color protect" and "Color Protection" are three separate exact
    		// strings, each with its own branch and resource.
    		if("FH4E9CDYP7_WO_BR".equals(mProductName) || "FH4F2CDYP3_WO_LT".equals(mProductName)){
        		contentName = context.getResources().getString(R.string.nfc_coursename_color_care);
        	}else{
        		contentName = context.getResources().getString(R.string.nfc_coursename_colorcare);
        	} 
    		
    	} else if (contentName.equals("New Clothes")){
    		contentName = context.getResources().getString(R.string.nfc_coursename_newclothes);

    	} else if (contentName.equals("Sports Wear")){
    		contentName = context.getResources().getString(R.string.nfc_coursename_sportwear);

    	} else if (contentName.equals("Heavy Stain")){
    		contentName = context.getResources().getString(R.string.nfc_coursename_HeavyStain);
    	} else if (contentName.equals("Silent")){
    		contentName = context.getResources().getString(R.string.nfc_coursename_Silent);
    	} else if (contentName.equals("Spin Only")){
    		contentName = context.getResources().getString(R.string.nfc_coursename_SpinOnly);
    	} else if (contentName.equals("Dual Rinse")){
    		contentName = context.getResources().getString(R.string.nfc_coursename_DualRinse);
    	} else if (contentName.equals("Single Quick")){
    		contentName = context.getResources().getString(R.string.nfc_coursename_singlequick);
    	} else if (contentName.equals("Color protect")){
    		contentName = context.getResources().getString(R.string.nfc_coursename_colorprotect);
    	} else if (contentName.equals("Swimsuit")){
    		contentName = context.getResources().getString(R.string.nfc_coursename_swimsuit);
    	} else if (contentName.equals("Wet Season")){
    		contentName = context.getResources().getString(R.string.nfc_coursename_wetseason);
    	} else if (contentName.equals("Curtain")){
    		contentName = context.getResources().getString(R.string.nfc_coursename_curtain);
    	} else if (contentName.equals("Pillow Cover")){
    		contentName = context.getResources().getString(R.string.nfc_coursename_pillowcover);
    	} else if (contentName.equals("Lingerie Exclusive")){
    		contentName = context.getResources().getString(R.string.nfc_coursename_lingerieexclusive);
    	} else if (contentName.equals("Baby Diaper")){
    		contentName = context.getResources().getString(R.string.nfc_coursename_babydiaper);
    	} else if (contentName.equals("Sweat stains")){
    		// "Sweat stains" and "Sweat Stain" differ in case and number. Each has its own branch
    		// with its own product list and resources.
    		if("SF27".equals(mProductName) || "SF23".equals(mProductName) || "SF25".equals(mProductName)
        	   || "SH23".equals(mProductName) || "St21".equals(mProductName) || "SL32".equals(mProductName)
        	   || "SL30".equals(mProductName)){
        		contentName = context.getResources().getString(R.string.nfc_coursename_sweat_stains);
        	}else{
        		contentName = context.getResources().getString(R.string.nfc_coursename_sweatstain);
        	}  			
    		
    	} else if (contentName.equals("Sweat Stain")){
    		if("FH4F2CDYP3_WO_LT".equals(mProductName) || "F17WB_W_KR".equals(mProductName)){
        		contentName = context.getResources().getString(R.string.nfc_coursename_Sweat_Stain);
        	}else{
        		contentName = context.getResources().getString(R.string.nfc_coursename_sweat_stain);
        	}  			
    		
    	}else if (contentName.equals("Swimming Wear")){
    		if("F14TPHF".equals(mProductName) || "FH4F2CDYP3_WO_LT".equals(mProductName)){
        		contentName = context.getResources().getString(R.string.nfc_coursename_swimmingwear_es);
        	}else{
        		contentName = context.getResources().getString(R.string.nfc_coursename_swimmingwear);
        	}  			
    		
    	}else if (contentName.equals("Color Protection")){
    		// The converted server name decides between the ru resource and the default, as in the
    		// Rinse Spin branch.
    		String productName = Common.changeToServerModel(mProductName);
    		if(productName.equals("F12W4SQ") || productName.equals("F12T4NQ")
    		|| productName.equals("F14T4NQ") || productName.equals("F14TPSQ")){
    			contentName = context.getResources().getString(R.string.nfc_coursename_colorprotection_ru);
    		}else{
    			contentName = context.getResources().getString(R.string.nfc_coursename_colorprotection);
    		}
    	}else if (contentName.equals("Jeans")){
    		if("F14TPHF".equals(mProductName)){
        		contentName = context.getResources().getString(R.string.nfc_coursename_jeans_es);
        	}else{
        		contentName = context.getResources().getString(R.string.nfc_coursename_jeans);
        	} 
    	}else if (contentName.equals("Noise Minimize")){
    		// Same four converted names and the same two-way choice as Color Protection.
    		String productName = Common.changeToServerModel(mProductName);
    		if(productName.equals("F12W4SQ") || productName.equals("F12T4NQ")
    		|| productName.equals("F14T4NQ") || productName.equals("F14TPSQ")){
    			contentName = context.getResources().getString(R.string.nfc_coursename_noiseminimize_ru);
    		}else{
    			contentName = context.getResources().getString(R.string.nfc_coursename_noiseminimize);
    		}
    	}else if (contentName.equals("School Uniform")){
    		if("F17WB_W_KR".equals(mProductName)){
    			// The KR product gets a txt_ resource. All others use the nfc_coursename_ one.
    			contentName = context.getResources().getString(R.string.txt_School_Uniform);
    		}else{
    			contentName = context.getResources().getString(R.string.nfc_coursename_schooluniform);
    		}

    	}else if(contentName.equals("Dry 30")){
    		// "Dry 30" and "Dry 60" need the single space exactly as written. "Dry30" would fall
    		// through unchanged.
    		contentName = context.getResources().getString(R.string.nfc_coursename_dry30);
    		
    	}else if(contentName.equals("Dry 60")){
    		contentName = context.getResources().getString(R.string.nfc_coursename_dry60);
    		
    	}else if(contentName.equals("Turbo Dry")){
    		contentName = context.getResources().getString(R.string.nfc_coursename_turbodry);	

    	}else if(contentName.equals("Shirt Dry")){
    		contentName = context.getResources().getString(R.string.nfc_coursename_shirtdry);

		}else if(contentName.equals("Quiet wash")) {
			// Matched with a lowercase w. "Quiet Wash" would not match and is returned as
			// received.
			contentName = context.getResources().getString(R.string.nfc_coursename_Quiet_wash);
		} else if(contentName.equals("Dress Shirts")) {
			contentName = context.getResources().getString(R.string.txt_Dress_Shirts);
		}else if(contentName.equals("Wet(Rainy) Season")) {
			contentName = context.getResources().getString(R.string.txt_Wet_Rainy_Season);
		}
    	// Any name matched by no branch comes back exactly as received, so xmlParsing shows the
    	// server text for courses not listed here.
    	return contentName;
    }

	/**
	 * Builds a DOM the same way as xmlParsing but reads only ver from the first lgedmRoot. Any
	 * failure is logged and the empty string is returned: malformed XML, no root, no ver element,
	 * or an empty ver element. Callers therefore cannot tell these cases apart from a version
	 * whose text is empty.
	 */
	public String xmlVerParsing(String xml) {

		String ver = "";
		try {
			DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
			DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
			Document doc = dBuilder.parse(new InputSource(new StringReader(xml)));
			doc.getDocumentElement().normalize();
			// A null root here makes getTagValue throw in the inner try, so ver stays empty and
			// the outer catch is not reached.
			Element rootElement = (Element) doc.getElementsByTagName("lgedmRoot").item(0);

			try {
				// Example: <ver>12</ver> returns "12" as text. No number conversion is done here.
				ver = getTagValue("ver", rootElement);

			} catch (Exception e) {
				DebugLog.exception(e);
			}

		} catch (Exception e) {
			DebugLog.exception(e);
		}
		return ver;
	}

	/**
	 * Reads one course without an XML parser. For each name it finds the first start tag and the
	 * first end tag in the raw text and takes what lies between them. Tags must therefore appear
	 * exactly as searched, with no attributes or spaces inside the brackets, and repeated tags are
	 * not told apart. Numeric fields use Integer.parseInt and keep their NFCCourseData defaults
	 * when a tag is absent or its text is not a plain integer. Example: "<Wash>12</Wash>" with the
	 * start tag at s gives the text from s+6 to the end tag, "12", so nWash becomes 12.
	 */
	public NFCCourseData xmlCourseDataParsing(String xml) {

		// A new object per call. The method only writes fields, so anything not found keeps the
		// value NFCCourseData starts with.
		NFCCourseData datas = new NFCCourseData();

		/*
		 * CourseNum
		 */
		String startTag = "<VALUE>";
		// Unlike the other numeric blocks, this conversion has no try around it. A <VALUE> holding
		// non-numeric text, or one with no closing tag, throws out of the method and no
		// NFCCourseData is returned. An absent <VALUE> just leaves courseNum at its default.
		String endTag = "</VALUE>";
		int startIndex = xml.indexOf(startTag);
		// The end tag is searched from the start of the whole string, independently of where the
		// start tag was found.
		int endIndex = xml.indexOf(endTag);
		if (startIndex != -1) {
			datas.courseNum = Integer.parseInt(xml.substring(startIndex + startTag.length(), endIndex)); 
		}

		/*
		 * Wash
		 */
		startTag = "<Wash>";
		// If <Wash> exists but </Wash> does not, endIndex is -1 and substring throws. The catch
		// logs it and nWash keeps its default.
		endTag = "</Wash>";
		startIndex = xml.indexOf(startTag);
		endIndex = xml.indexOf(endTag);
		DebugLog.i("NFCXmlParser", "Wash start index - " + startIndex);
		DebugLog.i("NFCXmlParser", "Wash end index - " + endIndex);
		// items is scratch text reused by every block below. Later it holds the NAME span and then
		// the DESCRIPTION span for the language lookups.
		String items = "";
		if (startIndex != -1) {
			try{
				// Example: "<Wash> 5</Wash>" yields " 5", which parseInt rejects because it does
				// not trim, so nWash stays at its default.
				items = xml.substring(startIndex + startTag.length(), endIndex);
				DebugLog.i("NFCXmlParser", "Wash" + items);
				datas.nWash = Integer.parseInt(items); 
			}catch(Exception e){
				DebugLog.exception(e);
				DebugLog.d("NFCXmlParser : ", "It has not <Wash> Tag in course name.");
			}
		}

		/*
		 * Spin
		 */
		startTag = "<Spin>";
		// The search includes the closing bracket, so "<Spin>" cannot match inside a longer tag
		// name such as "<SPINSPEED>".
		endTag = "</Spin>";
		startIndex = xml.indexOf(startTag);
		endIndex = xml.indexOf(endTag);

		if (startIndex != -1) {
			try{
				items = xml.substring(startIndex + startTag.length(), endIndex);
				DebugLog.i("NFCXmlParser", "Spin" + items);
				datas.nSpin = Integer.parseInt(items);
			}catch(Exception e){
				DebugLog.exception(e);
				DebugLog.d("NFCXmlParser : ", "It has not <Spin> Tag in course name.");
			}
		}

		/*
		 * nWTemp
		 */
		startTag = "<WTemp>";
		// The opening bracket is part of the search, so the later search for "<Temp>" never
		// matches inside "<WTemp>", and the two values go to separate fields.
		endTag = "</WTemp>";
		startIndex = xml.indexOf(startTag);
		endIndex = xml.indexOf(endTag);
		if (startIndex != -1) {
			try{
				items = xml.substring(startIndex + startTag.length(), endIndex); 
				DebugLog.i("NFCXmlParser", "WTemp" + items);
				datas.nWTemp = Integer.parseInt(items);
			}catch(Exception e){
				DebugLog.exception(e);
				DebugLog.d("NFCXmlParser : ", "It has not <WTemp> Tag in course name.");
			}
		}

		/*
		 * nRinse
		 */
		startTag = "<Rinse>";
		// The first <Rinse> in the text is used. Any later occurrence is ignored.
		endTag = "</Rinse>";
		startIndex = xml.indexOf(startTag);
		endIndex = xml.indexOf(endTag);
		if (startIndex != -1) {
			try{
				items = xml.substring(startIndex + startTag.length(), endIndex);
				DebugLog.i("NFCXmlParser", "Rinse" + items);
				datas.nRinse = Integer.parseInt(items); 
			}catch(Exception e){
				DebugLog.exception(e);
				DebugLog.d("NFCXmlParser : ", "It has not <Rinse> Tag in course name.");
			}		
		}

		/*
		 * nSoak
		 */
		startTag = "<Soak>";
		// An empty element such as "<Soak></Soak>" gives an empty string, which parseInt rejects,
		// so nSoak keeps its default.
		endTag = "</Soak>";
		startIndex = xml.indexOf(startTag);
		endIndex = xml.indexOf(endTag);
		if (startIndex != -1) {
			
			try{
				items = xml.substring(startIndex + startTag.length(), endIndex);
				DebugLog.i("NFCXmlParser", "Soak" +items);
				datas.nSoak = Integer.parseInt(items);
			}catch(Exception e){
				DebugLog.exception(e);
				DebugLog.d("NFCXmlParser : ", "It has not <Soak> Tag in course name.");
			}
		}

		/*
		 * nWLevel
		 */
		startTag = "<WLevel>";
		// The water-level and water-flow blocks work the same way. Each is skipped entirely when
		// its start tag is absent, because of the startIndex check.
		endTag = "</WLevel>";
		startIndex = xml.indexOf(startTag);
		endIndex = xml.indexOf(endTag);
		if (startIndex != -1) {
			try{
			items = xml.substring(startIndex + startTag.length(), endIndex);
			DebugLog.i("NFCXmlParser", "ID" + items);
			datas.nWLevel = Integer.parseInt(items);
			}catch(Exception e){
				DebugLog.exception(e);
				DebugLog.d("NFCXmlParser : ", "It has not <ID> Tag in download course name.");
			}	
		}

		/*
		 * nWFlow
		 */
		startTag = "<WFlow>";
		// Handled the same way as <WLevel>; a negative value such as "-1" parses normally, since
		// parseInt accepts a leading minus sign.
		endTag = "</WFlow>";
		startIndex = xml.indexOf(startTag);
		endIndex = xml.indexOf(endTag);
		if (startIndex != -1) {
			try{
			items = xml.substring(startIndex + startTag.length(), endIndex);
			DebugLog.i("NFCXmlParser", "ID" + items);
			datas.nWFlow = Integer.parseInt(items);
			}catch(Exception e){
				DebugLog.exception(e);
				DebugLog.d("NFCXmlParser : ", "It has not <ID> Tag in download course name.");
			}		
		}

		/*
		 * nDryLevel
		 */
		startTag = "<DryLv>";
		// The XML tag is DryLv while the field is nDryLevel, so renaming either side means
		// changing this string as well.
		endTag = "</DryLv>";
		startIndex = xml.indexOf(startTag);
		endIndex = xml.indexOf(endTag);
		if (startIndex != -1) {
			try{
			items = xml.substring(startIndex + startTag.length(), endIndex);
			DebugLog.i("NFCXmlParser", "DryLv" + items);
			datas.nDryLevel = Integer.parseInt(items);
			}catch(Exception e){
				DebugLog.exception(e);
				DebugLog.d("NFCXmlParser : ", "It has not <DryLv> Tag in course name.");
			}		
		}
		
		/*
		 * nTemp
		 */
		startTag = "<Temp>";
		// Searched separately from <WTemp>. The leading bracket keeps the two tag names from
		// matching each other.
		endTag = "</Temp>";
		startIndex = xml.indexOf(startTag);
		endIndex = xml.indexOf(endTag);
		if (startIndex != -1) {
			try{
				items = xml.substring(startIndex + startTag.length(), endIndex);
				DebugLog.i("NFCXmlParser", "Temp " + items);
				datas.nTemp = Integer.parseInt(items);
			}catch(Exception e){
				DebugLog.exception(e);
				DebugLog.d("NFCXmlParser : ", "It has not <DryLv> Tag in course name.");
			}	
		}
		
		/*
		 * nEcoSpeed
		 */
		startTag = "<EcoSpeed>";
		// Order matters here. The SPINSPEED block below writes the same nEcoSpeed field, so when
		// both tags are present the later block's value is the one kept.
		endTag = "</EcoSpeed>";
		startIndex = xml.indexOf(startTag);
		endIndex = xml.indexOf(endTag);
		if (startIndex != -1) {
			try{
				items = xml.substring(startIndex + startTag.length(), endIndex);
				DebugLog.i("NFCXmlParser", "EcoSpeed" + items);
				datas.nEcoSpeed = Integer.parseInt(items);
			}catch(Exception e){
				DebugLog.exception(e);
				DebugLog.d("NFCXmlParser : ", "It has not <EcoSpeed> Tag in course name.");	
			}		
		}
		
		/*
		 * SPINSPEED (stored in nEcoSpeed)
		 */
		startTag = "<SPINSPEED>";
		// Example: "<EcoSpeed>3</EcoSpeed>" followed by "<SPINSPEED>8</SPINSPEED>" leaves 8. If
		// SPINSPEED holds non-numeric text, the assignment never runs and the EcoSpeed value of 3
		// is kept.
		endTag = "</SPINSPEED>";
		startIndex = xml.indexOf(startTag);
		endIndex = xml.indexOf(endTag);
		if (startIndex != -1) {
			try{
				items = xml.substring(startIndex + startTag.length(), endIndex);
				DebugLog.i("NFCXmlParser", "EcoSpeed" + items);
				datas.nEcoSpeed = Integer.parseInt(items);
			}catch(Exception e){
				DebugLog.exception(e);
				DebugLog.d("NFCXmlParser : ", "It has not <EcoSpeed> Tag in course name.");	
			}		
		}

		
		/*
		 * nTime
		 */
		startTag = "<Time>";
		// A value too large for an int makes parseInt throw, so nTime keeps its default rather
		// than wrapping around.
		endTag = "</Time>";
		startIndex = xml.indexOf(startTag);
		endIndex = xml.indexOf(endTag);
		if (startIndex != -1) {
			try{
				items = xml.substring(startIndex + startTag.length(), endIndex);
				DebugLog.i("NFCXmlParser", "Time" + items);
				datas.nTime = Integer.parseInt(items);
			}catch(Exception e){
				DebugLog.exception(e);
				DebugLog.d("NFCXmlParser : ", "It has not <Time> Tag in course name.");
			}
		}

		/*
		 * nLoadItem
		 */
		startTag = "<LoadItem>";
		// Like every numeric block, a missing </LoadItem> ends up in the catch and leaves
		// nLoadItem unchanged.
		endTag = "</LoadItem>";
		startIndex = xml.indexOf(startTag);
		endIndex = xml.indexOf(endTag);
		if (startIndex != -1) {
			try{
				items = xml.substring(startIndex + startTag.length(), endIndex);
				DebugLog.i("NFCXmlParser", "LoadItem(Dryer)" + items);
				datas.nLoadItem = Integer.parseInt(items);
			}catch(Exception e){
				DebugLog.exception(e);
				DebugLog.d("NFCXmlParser : ", "It has not <LoadItem> Tag");
			}
		}

		/*
		 * nMoreLessTime
		 */
		startTag = "<MoreLess>";
		// The tag is MoreLess while the field is nMoreLessTime. The text is parsed as a signed
		// int.
		endTag = "</MoreLess>";
		startIndex = xml.indexOf(startTag);
		endIndex = xml.indexOf(endTag);
		if (startIndex != -1) {
			try{
				items = xml.substring(startIndex + startTag.length(), endIndex);
				DebugLog.i("NFCXmlParser", "MoreLess" + items);
				datas.nMoreLessTime = Integer.parseInt(items);
			}catch(Exception e){
				DebugLog.exception(e);
				DebugLog.d("NFCXmlParser : ", "It has not <MoreLess> Tag in course name.");	
			}		
		}
		
		/*
		 * courseID
		 */
		startTag = "<ID>";
		// The first <ID> anywhere in the text is used, so the course ID is read from whichever
		// <ID> element comes first.
		endTag = "</ID>";
		startIndex = xml.indexOf(startTag);
		endIndex = xml.indexOf(endTag);
		if (startIndex != -1) {
			try{
				items = xml.substring(startIndex + startTag.length(), endIndex);
				DebugLog.i("NFCXmlParser", "ID" + items);
				datas.courseID = Integer.parseInt(items);
			}catch(Exception e){
				DebugLog.exception(e);
				DebugLog.d("NFCXmlParser : ", "It has not <ID> Tag in course name.");	
			}		
		}

		
		/*
		 * Option1
		 */
		startTag = "<Option1>";
		// The three option blocks are independent. A missing or unreadable Option1 does not affect
		// Option2 or Option3.
		endTag = "</Option1>";
		startIndex = xml.indexOf(startTag);
		endIndex = xml.indexOf(endTag);
		if (startIndex != -1) {
			try{
				items = xml.substring(startIndex + startTag.length(), endIndex);
				DebugLog.i("NFCXmlParser", "Option1" + items);
				datas.nOption1 = Integer.parseInt(items);
			}catch(Exception e){
				DebugLog.exception(e);
				DebugLog.d("NFCXmlParser : ", "It has not <Option1> Tag in course name.");
			}		
		}
		
		/*
		 * Option2
		 */
		startTag = "<Option2>";
		// Same handling as Option1. The search string includes the digit, so "<Option2>" cannot
		// match "<Option1>".
		endTag = "</Option2>";
		startIndex = xml.indexOf(startTag);
		endIndex = xml.indexOf(endTag);
		if (startIndex != -1) {
			try{
				items = xml.substring(startIndex + startTag.length(), endIndex);
				DebugLog.i("NFCXmlParser", "Option2" + items);
				datas.nOption2 = Integer.parseInt(items);
			}catch(Exception e){
				DebugLog.exception(e);
				DebugLog.d("NFCXmlParser : ", "It has not <Option2> Tag in course name.");
			}		
		}
		
		/*
		 * Option3
		 */
		startTag = "<Option3>";
		// Last of the numeric fields. After it, items still holds the text of the last block that
		// found its start tag.
		endTag = "</Option3>";
		startIndex = xml.indexOf(startTag);
		endIndex = xml.indexOf(endTag);
		if (startIndex != -1) {
			try{
				items = xml.substring(startIndex + startTag.length(), endIndex);
				DebugLog.i("NFCXmlParser", "Option3" + items);
				datas.nOption3 = Integer.parseInt(items);
			}catch(Exception e){
				DebugLog.exception(e);
				DebugLog.d("NFCXmlParser : ", "It has not <Option3> Tag in course name.");
			}		
		}

		/*
		 * courseName
		 */
		startTag = "<NAME>";
		// When a NAME block is present, its inner text is cut out first and each language tag is
		// then searched only inside that text. This keeps the identical language tags inside
		// DESCRIPTION from being read as names.
		endTag = "</NAME>";
		// The name search runs only when <NAME> exists. If </NAME> is absent, the substring below
		// throws out of the method, because it is not inside a try.
		if(xml.indexOf(startTag) != -1){
		startIndex = xml.indexOf(startTag) + startTag.length();
		endIndex = xml.indexOf(endTag);
		items = xml.substring(startIndex, endIndex);

		startTag = "<KO>";
		endTag = "</KO>";
		// startIndex is computed before knowing whether the tag exists. An absent <KO> gives -1
		// plus 4, which is 3, and an absent </KO> gives endIndex -1, which makes substring throw.
		// The catch logs it and courseName_KR keeps its default.
		startIndex = items.indexOf(startTag) + startTag.length();
		endIndex = items.indexOf(endTag);
		try {
			datas.courseName_KR = items.substring(startIndex, endIndex);
		} catch (Exception e) {
			DebugLog.exception(e);
			DebugLog.d("NFCXmlParser : ", "It has not <KO> Tag in course name.");
		}

		startTag = "<EN>";
		endTag = "</EN>";
		// The language lookups are independent of each other, so a missing EN tag does not stop FR
		// and the rest from being read.
		startIndex = items.indexOf(startTag) + startTag.length();
		endIndex = items.indexOf(endTag);
		try {
			datas.courseName_EN = items.substring(startIndex, endIndex);
		} catch (Exception e) {
			DebugLog.exception(e);
			DebugLog.d("NFCXmlParser : ", "It has not <EN> Tag in course name.");
		}

		startTag = "<FR>";
		endTag = "</FR>";
		// Only the first <FR> inside the NAME text counts. The text is stored as is, with no
		// trimming.
		startIndex = items.indexOf(startTag) + startTag.length();
		endIndex = items.indexOf(endTag);
		try {
			datas.courseName_FR = items.substring(startIndex, endIndex);
		} catch (Exception e) {
			DebugLog.exception(e);
			DebugLog.d("NFCXmlParser : ", "It has not <FR> Tag in course name."); 
		}

		startTag = "<RU>";
		endTag = "</RU>";
		// An empty "<RU></RU>" stores the empty string rather than leaving the default.
		startIndex = items.indexOf(startTag) + startTag.length();
		endIndex = items.indexOf(endTag);
		try {
			datas.courseName_RU = items.substring(startIndex, endIndex);
		} catch (Exception e) {
			DebugLog.exception(e);
			DebugLog.d("NFCXmlParser : ", "It has not <RU> Tag in course name.");
		}

		startTag = "<TH>";
		endTag = "</TH>";
		// If the end tag comes before the start tag within the NAME text, endIndex is smaller than
		// startIndex, so substring throws and the field keeps its default.
		startIndex = items.indexOf(startTag) + startTag.length();
		endIndex = items.indexOf(endTag);
		try {
			datas.courseName_TH = items.substring(startIndex, endIndex);
		} catch (Exception e) {
			DebugLog.exception(e);
			DebugLog.d("NFCXmlParser : ", "It has not <TH> Tag in course name.");
		}

		startTag = "<IN>";
		endTag = "</IN>";
		// The tag searched is "<IN>" exactly, and its text fills courseName_IN.
		startIndex = items.indexOf(startTag) + startTag.length();
		endIndex = items.indexOf(endTag);
		try {
			datas.courseName_IN = items.substring(startIndex, endIndex);
		} catch (Exception e) {
			DebugLog.exception(e);
			DebugLog.d("NFCXmlParser : ", "It has not <IN> Tag in course name.");
		}

		startTag = "<ES>";
		endTag = "</ES>";
		startIndex = items.indexOf(startTag) + startTag.length();
		endIndex = items.indexOf(endTag);
		try {
			datas.courseName_ES = items.substring(startIndex, endIndex);
		} catch (Exception e) {
			DebugLog.exception(e);
			DebugLog.d("NFCXmlParser : ", "It has not <ES> Tag in course name.");
		}

		startTag = "<DA>";
		endTag = "</DA>";
		startIndex = items.indexOf(startTag) + startTag.length();
		endIndex = items.indexOf(endTag);
		try {
			datas.courseName_DA = items.substring(startIndex, endIndex);
		} catch (Exception e) {
			DebugLog.exception(e);
			DebugLog.d("NFCXmlParser : ", "It has not <DA> Tag in course name.");
		}

		startTag = "<NB>";
		endTag = "</NB>";
		startIndex = items.indexOf(startTag) + startTag.length();
		endIndex = items.indexOf(endTag);
		try {
			datas.courseName_NB = items.substring(startIndex, endIndex);
		} catch (Exception e) {
			DebugLog.exception(e);
			DebugLog.d("NFCXmlParser : ", "It has not <NB> Tag in course name.");
		}

		startTag = "<SV>";
		endTag = "</SV>";
		startIndex = items.indexOf(startTag) + startTag.length();
		endIndex = items.indexOf(endTag);
		try {
			datas.courseName_SV = items.substring(startIndex, endIndex);
		} catch (Exception e) {
			DebugLog.exception(e);
			DebugLog.d("NFCXmlParser : ", "It has not <SV> Tag in course name.");
		}

		startTag = "<FI>";
		endTag = "</FI>";
		startIndex = items.indexOf(startTag) + startTag.length();
		endIndex = items.indexOf(endTag);
		try {
			datas.courseName_FI = items.substring(startIndex, endIndex);
		} catch (Exception e) {
			DebugLog.exception(e);
			DebugLog.d("NFCXmlParser : ", "It has not <FI> Tag in course name.");
		}

		startTag = "<PT>";
		endTag = "</PT>";
		startIndex = items.indexOf(startTag) + startTag.length();
		endIndex = items.indexOf(endTag);
		try {
			datas.courseName_PT = items.substring(startIndex, endIndex);
		} catch (Exception e) {
			DebugLog.exception(e);
			DebugLog.d("NFCXmlParser : ", "It has not <PT> Tag in course name.");
		}

		startTag = "<CS>";
		endTag = "</CS>";
		startIndex = items.indexOf(startTag) + startTag.length();
		endIndex = items.indexOf(endTag);
		try {
			datas.courseName_CS = items.substring(startIndex, endIndex);
		} catch (Exception e) {
			DebugLog.exception(e);
			DebugLog.d("NFCXmlParser : ", "It has not <CS> Tag in course name.");
		}

		startTag = "<SK>";
		endTag = "</SK>";
		startIndex = items.indexOf(startTag) + startTag.length();
		endIndex = items.indexOf(endTag);
		try {
			datas.courseName_SK = items.substring(startIndex, endIndex);
		} catch (Exception e) {
			DebugLog.exception(e);
			DebugLog.d("NFCXmlParser : ", "It has not <SK> Tag in course name.");
		}

		startTag = "<NL>";
		endTag = "</NL>";
		// Same offset rule as the other languages: the text between <NL> and </NL> is copied only
		// when both tags are found inside NAME in that order.
		startIndex = items.indexOf(startTag) + startTag.length();
		endIndex = items.indexOf(endTag);
		try {
			datas.courseName_NL = items.substring(startIndex, endIndex);
		} catch (Exception e) {
			DebugLog.exception(e);
			DebugLog.d("NFCXmlParser : ", "It has not <NL> Tag in course name.");
		}

		startTag = "<IT>";
		endTag = "</IT>";
		startIndex = items.indexOf(startTag) + startTag.length();
		endIndex = items.indexOf(endTag);
		try {
			datas.courseName_IT = items.substring(startIndex, endIndex);
		} catch (Exception e) {
			DebugLog.exception(e);
			DebugLog.d("NFCXmlParser : ", "It has not <IT> Tag in course name.");
		}

		startTag = "<ZH>";
		endTag = "</ZH>";
		startIndex = items.indexOf(startTag) + startTag.length();
		endIndex = items.indexOf(endTag);
		try {
			datas.courseName_ZH = items.substring(startIndex, endIndex);
		} catch (Exception e) {
			DebugLog.exception(e);
			DebugLog.d("NFCXmlParser : ", "It has not <ZH> Tag in course name.");
		}

		startTag = "<EL>";
		endTag = "</EL>";
		startIndex = items.indexOf(startTag) + startTag.length();
		endIndex = items.indexOf(endTag);
		try {
			datas.courseName_EL = items.substring(startIndex, endIndex);
		} catch (Exception e) {
			DebugLog.exception(e);
			DebugLog.d("NFCXmlParser : ", "It has not <EL> Tag in course name.");
		}

		// The LV, LT and ET blocks follow the same pattern. Each field is filled only from its own
		// tag pair.
		startTag = "<LV>";
		endTag = "</LV>";
		startIndex = items.indexOf(startTag) + startTag.length();
		endIndex = items.indexOf(endTag);
		try {
			datas.courseName_LV = items.substring(startIndex, endIndex);
		} catch (Exception e) {
			DebugLog.exception(e);
			DebugLog.d("NFCXmlParser : ", "It has not <LV> Tag in course name.");
		}

		startTag = "<LT>";
		endTag = "</LT>";
		startIndex = items.indexOf(startTag) + startTag.length();
		endIndex = items.indexOf(endTag);
		try {
			datas.courseName_LT = items.substring(startIndex, endIndex);
		} catch (Exception e) {
			DebugLog.exception(e);
			DebugLog.d("NFCXmlParser : ", "It has not <LT> Tag in course name.");
		}

		startTag = "<ET>";
		endTag = "</ET>";
		startIndex = items.indexOf(startTag) + startTag.length();
		endIndex = items.indexOf(endTag);
		try {
			datas.courseName_ET = items.substring(startIndex, endIndex);
		} catch (Exception e) {
			DebugLog.exception(e);
			DebugLog.d("NFCXmlParser : ", "It has not <ET> Tag in course name.");
		}

		startTag = "<HU>";
		endTag = "</HU>";
		startIndex = items.indexOf(startTag) + startTag.length();
		endIndex = items.indexOf(endTag);
		try {
			datas.courseName_HU = items.substring(startIndex, endIndex);
		} catch (Exception e) {
			DebugLog.exception(e);
			DebugLog.d("NFCXmlParser : ", "It has not <HU> Tag in course name.");
		}

		startTag = "<MK>";
		endTag = "</MK>";
		startIndex = items.indexOf(startTag) + startTag.length();
		endIndex = items.indexOf(endTag);
		try {
			datas.courseName_MK = items.substring(startIndex, endIndex);
		} catch (Exception e) {
			DebugLog.exception(e);
			DebugLog.d("NFCXmlParser : ", "It has not <MK> Tag in course name.");
		}

		startTag = "<HR>";
		endTag = "</HR>";
		startIndex = items.indexOf(startTag) + startTag.length();
		endIndex = items.indexOf(endTag);
		try {
			datas.courseName_HR = items.substring(startIndex, endIndex);
		} catch (Exception e) {
			DebugLog.exception(e);
			DebugLog.d("NFCXmlParser : ", "It has not <HR> Tag in course name.");
		}

		startTag = "<BG>";
		endTag = "</BG>";
		startIndex = items.indexOf(startTag) + startTag.length();
		endIndex = items.indexOf(endTag);
		try {
			datas.courseName_BG = items.substring(startIndex, endIndex);
		} catch (Exception e) {
			DebugLog.exception(e);
			DebugLog.d("NFCXmlParser : ", "It has not <BG> Tag in course name.");
		}

		startTag = "<SR>";
		endTag = "</SR>";
		startIndex = items.indexOf(startTag) + startTag.length();
		endIndex = items.indexOf(endTag);
		try {
			datas.courseName_SR = items.substring(startIndex, endIndex);
		} catch (Exception e) {
			DebugLog.exception(e);
			DebugLog.d("NFCXmlParser : ", "It has not <SR> Tag in course name.");
		}

		// Last language inside the NAME check. When <NAME> is absent, none of the courseName_
		// fields from KO through SQ are touched.
		startTag = "<SQ>";
		endTag = "</SQ>";
		startIndex = items.indexOf(startTag) + startTag.length();
		endIndex = items.indexOf(endTag);
		try {
			datas.courseName_SQ = items.substring(startIndex, endIndex);
		} catch (Exception e) {
			DebugLog.exception(e);
			DebugLog.d("NFCXmlParser : ", "It has not <SQ> Tag in course name.");
		}
	}
		startTag = "<VI>";
		endTag = "</VI>";
		startIndex = items.indexOf(startTag) + startTag.length();
		endIndex = items.indexOf(endTag);
		try {
			datas.courseName_VI = items.substring(startIndex, endIndex);
		} catch (Exception e) {
			DebugLog.exception(e);
			DebugLog.d("NFCXmlParser : ", "It has not <VI> Tag in course name.");
		}
		/*
		 * courseDescription
		 */
		startTag = "<DESCRIPTION>";
		endTag = "</DESCRIPTION>";
		// Mirrors the NAME block. The description's inner text is cut out and the same language
		// tags are searched inside it, filling the courseDesc_ fields. Because items is replaced
		// here, these searches never see the NAME content.
		if(xml.indexOf(startTag) != -1){
		startIndex = xml.indexOf(startTag) + startTag.length();
		endIndex = xml.indexOf(endTag);
		// As with NAME, a <DESCRIPTION> with no closing tag throws out of the method here, since
		// this substring is not inside a try.
		items = xml.substring(startIndex, endIndex);

		startTag = "<KO>";
		endTag = "</KO>";
		// Same offset arithmetic as for names. Only when both <KO> and </KO> lie inside the
		// description is the text between them stored in courseDesc_KR.
		startIndex = items.indexOf(startTag) + startTag.length();
		endIndex = items.indexOf(endTag);
		try {
			datas.courseDesc_KR = items.substring(startIndex, endIndex);
		} catch (Exception e) {
			DebugLog.exception(e);
			DebugLog.d("NFCXmlParser : ", "It has not <KO> Tag in DESCRIPTION");
		}

		startTag = "<EN>";
		endTag = "</EN>";
		// A description with no EN tag leaves courseDesc_EN at its default, while the other
		// languages are still read.
		startIndex = items.indexOf(startTag) + startTag.length();
		endIndex = items.indexOf(endTag);
		try {
			datas.courseDesc_EN = items.substring(startIndex, endIndex);
		} catch (Exception e) {
			DebugLog.exception(e);
			DebugLog.d("NFCXmlParser : ", "It has not <EN> Tag in DESCRIPTION"); 
		}

		startTag = "<FR>";
		endTag = "</FR>";
		startIndex = items.indexOf(startTag) + startTag.length();
		endIndex = items.indexOf(endTag);
		try {
			datas.courseDesc_FR = items.substring(startIndex, endIndex);
		} catch (Exception e) {
			DebugLog.exception(e);
			DebugLog.d("NFCXmlParser : ", "It has not <FR> Tag in DESCRIPTION");
		}

		startTag = "<RU>";
		endTag = "</RU>";
		startIndex = items.indexOf(startTag) + startTag.length();
		endIndex = items.indexOf(endTag);
		try {
			datas.courseDesc_RU = items.substring(startIndex, endIndex);
		} catch (Exception e) {
			DebugLog.exception(e);
			DebugLog.d("NFCXmlParser : ", "It has not <RU> Tag in DESCRIPTION");
		}

		startTag = "<TH>";
		endTag = "</TH>";
		startIndex = items.indexOf(startTag) + startTag.length();
		endIndex = items.indexOf(endTag);
		try {
			datas.courseDesc_TH = items.substring(startIndex, endIndex);
		} catch (Exception e) {
			DebugLog.exception(e);
			DebugLog.d("NFCXmlParser : ", "It has not <TH> Tag in DESCRIPTION");
		}

		startTag = "<IN>";
		endTag = "</IN>";
		startIndex = items.indexOf(startTag) + startTag.length();
		endIndex = items.indexOf(endTag);
		try {
			datas.courseDesc_IN = items.substring(startIndex, endIndex);
		} catch (Exception e) {
			DebugLog.exception(e);
			DebugLog.d("NFCXmlParser : ", "It has not <IN> Tag in DESCRIPTION");
		}

		startTag = "<ES>";
		endTag = "</ES>";
		startIndex = items.indexOf(startTag) + startTag.length();
		endIndex = items.indexOf(endTag);
		try {
			// Descriptions are copied as raw text. Any markup or escapes inside the ES element
			// stay in the stored string.
			datas.courseDesc_ES = items.substring(startIndex, endIndex);
		} catch (Exception e) {
			DebugLog.exception(e);
			DebugLog.d("NFCXmlParser : ", "It has not <ES> Tag in DESCRIPTION");

		}

		startTag = "<DA>";
		endTag = "</DA>";
		startIndex = items.indexOf(startTag) + startTag.length();
		endIndex = items.indexOf(endTag);
		try {
			datas.courseDesc_DA = items.substring(startIndex, endIndex);
		} catch (Exception e) {
			DebugLog.exception(e);
			DebugLog.d("NFCXmlParser : ", "It has not <DA> Tag in DESCRIPTION");
		}

		startTag = "<NB>";
		endTag = "</NB>";
		startIndex = items.indexOf(startTag) + startTag.length();
		endIndex = items.indexOf(endTag);
		try {
			datas.courseDesc_NB = items.substring(startIndex, endIndex);
		} catch (Exception e) {
			DebugLog.exception(e);
			DebugLog.d("NFCXmlParser : ", "It has not <NB> Tag in DESCRIPTION");
		}

		startTag = "<SV>";
		endTag = "</SV>";
		startIndex = items.indexOf(startTag) + startTag.length();
		endIndex = items.indexOf(endTag);
		try {
			datas.courseDesc_SV = items.substring(startIndex, endIndex);
		} catch (Exception e) {
			DebugLog.exception(e);
			DebugLog.d("NFCXmlParser : ", "It has not <SV> Tag in DESCRIPTION");
		}

		startTag = "<FI>";
		endTag = "</FI>";
		startIndex = items.indexOf(startTag) + startTag.length();
		endIndex = items.indexOf(endTag);
		try {
			datas.courseDesc_FI = items.substring(startIndex, endIndex);
		} catch (Exception e) {
			DebugLog.exception(e);
			DebugLog.d("NFCXmlParser : ", "It has not <FI> Tag in DESCRIPTION");
		}

		startTag = "<PT>";
		endTag = "</PT>";
		startIndex = items.indexOf(startTag) + startTag.length();
		endIndex = items.indexOf(endTag);
		try {
			datas.courseDesc_PT = items.substring(startIndex, endIndex);
		} catch (Exception e) {
			DebugLog.exception(e);
			DebugLog.d("NFCXmlParser : ", "It has not <PT> Tag in DESCRIPTION");
		}

		startTag = "<CS>";
		endTag = "</CS>";
		startIndex = items.indexOf(startTag) + startTag.length();
		endIndex = items.indexOf(endTag);
		try {
			datas.courseDesc_CS = items.substring(startIndex, endIndex);
		} catch (Exception e) {
			DebugLog.exception(e);
			DebugLog.d("NFCXmlParser : ", "It has not <CS> Tag in DESCRIPTION");
		}

		startTag = "<SK>";
		endTag = "</SK>";
		startIndex = items.indexOf(startTag) + startTag.length();
		endIndex = items.indexOf(endTag);
		try {
			datas.courseDesc_SK = items.substring(startIndex, endIndex);
		} catch (Exception e) {
			DebugLog.exception(e);
			DebugLog.d("NFCXmlParser : ", "It has not <SK> Tag in DESCRIPTION");
		}

		startTag = "<NL>";
		endTag = "</NL>";
		startIndex = items.indexOf(startTag) + startTag.length();
		endIndex = items.indexOf(endTag);
		try {
			// If this substring throws, the failure is printed through the exception's own stack
			// trace instead of DebugLog, and courseDesc_NL keeps its default.
			datas.courseDesc_NL = items.substring(startIndex, endIndex);
		} catch (Exception e) {
			e.printStackTrace();
			DebugLog.d("NFCXmlParser : ", "It has not <NL> Tag in DESCRIPTION");
		}

		startTag = "<IT>";
		endTag = "</IT>";
		startIndex = items.indexOf(startTag) + startTag.length();
		endIndex = items.indexOf(endTag);
		try {
			datas.courseDesc_IT = items.substring(startIndex, endIndex);
		} catch (Exception e) {
			DebugLog.exception(e);
			DebugLog.d("NFCXmlParser : ", "It has not <IT> Tag in DESCRIPTION");
		}

		startTag = "<ZH>";
		endTag = "</ZH>";
		startIndex = items.indexOf(startTag) + startTag.length();
		endIndex = items.indexOf(endTag);
		try {
			datas.courseDesc_ZH = items.substring(startIndex, endIndex);
		} catch (Exception e) {
			DebugLog.exception(e);
			DebugLog.d("NFCXmlParser : ", "It has not <ZH> Tag in DESCRIPTION");
		}

		startTag = "<EL>";
		endTag = "</EL>";
		startIndex = items.indexOf(startTag) + startTag.length();
		endIndex = items.indexOf(endTag);
		try {
			datas.courseDesc_EL = items.substring(startIndex, endIndex);
		} catch (Exception e) {
			DebugLog.exception(e);
			DebugLog.d("NFCXmlParser : ", "It has not <EL> Tag in DESCRIPTION");
		}

		startTag = "<LV>";
		endTag = "</LV>";
		startIndex = items.indexOf(startTag) + startTag.length();
		endIndex = items.indexOf(endTag);
		try {
			datas.courseDesc_LV = items.substring(startIndex, endIndex);
		} catch (Exception e) {
			DebugLog.exception(e);
			DebugLog.d("NFCXmlParser : ", "It has not <LV> Tag in DESCRIPTION");
		}

		startTag = "<LT>";
		endTag = "</LT>";
		startIndex = items.indexOf(startTag) + startTag.length();
		endIndex = items.indexOf(endTag);
		try {
			datas.courseDesc_LT = items.substring(startIndex, endIndex);
		} catch (Exception e) {
			DebugLog.exception(e);
			DebugLog.d("NFCXmlParser : ", "It has not <LT> Tag in DESCRIPTION");
		}

		startTag = "<ET>";
		endTag = "</ET>";
		startIndex = items.indexOf(startTag) + startTag.length();
		endIndex = items.indexOf(endTag);
		try {
			datas.courseDesc_ET = items.substring(startIndex, endIndex);
		} catch (Exception e) {
			DebugLog.exception(e);
			DebugLog.d("NFCXmlParser : ", "It has not <ET> Tag in DESCRIPTION");
		}

		startTag = "<HU>";
		endTag = "</HU>";
		startIndex = items.indexOf(startTag) + startTag.length();
		endIndex = items.indexOf(endTag);
		try {
			// The description text for each language comes only from inside the DESCRIPTION span,
			// so a matching tag under NAME has no effect here.
			datas.courseDesc_HU = items.substring(startIndex, endIndex);
		} catch (Exception e) {
			DebugLog.exception(e);
			DebugLog.d("NFCXmlParser : ", "It has not <HU> Tag in course name.");
		}

		startTag = "<MK>";
		endTag = "</MK>";
		startIndex = items.indexOf(startTag) + startTag.length();
		endIndex = items.indexOf(endTag);
		try {
			datas.courseDesc_MK = items.substring(startIndex, endIndex);
		} catch (Exception e) {
			DebugLog.exception(e);
			DebugLog.d("NFCXmlParser : ", "It has not <MK> Tag in course name.");
		}

		startTag = "<HR>";
		endTag = "</HR>";
		startIndex = items.indexOf(startTag) + startTag.length();
		endIndex = items.indexOf(endTag);
		try {
			datas.courseDesc_HR = items.substring(startIndex, endIndex);
		} catch (Exception e) {
			DebugLog.exception(e);
			DebugLog.d("NFCXmlParser : ", "It has not <HR> Tag in course name.");
		}

		startTag = "<BG>";
		endTag = "</BG>";
		startIndex = items.indexOf(startTag) + startTag.length();
		endIndex = items.indexOf(endTag);
		try {
			datas.courseDesc_BG = items.substring(startIndex, endIndex);
		} catch (Exception e) {
			DebugLog.exception(e);
			DebugLog.d("NFCXmlParser : ", "It has not <BG> Tag in course name.");
		}

		startTag = "<SR>";
		endTag = "</SR>";
		startIndex = items.indexOf(startTag) + startTag.length();
		endIndex = items.indexOf(endTag);
		try {
			datas.courseDesc_SR = items.substring(startIndex, endIndex);
		} catch (Exception e) {
			DebugLog.exception(e);
			DebugLog.d("NFCXmlParser : ", "It has not <SR> Tag in course name.");
		}

		startTag = "<SQ>";
		endTag = "</SQ>";
		startIndex = items.indexOf(startTag) + startTag.length();
		endIndex = items.indexOf(endTag);
		try {
			datas.courseDesc_SQ = items.substring(startIndex, endIndex);
		} catch (Exception e) {
			DebugLog.exception(e);
			DebugLog.d("NFCXmlParser : ", "It has not <SQ> Tag in course name.");
		}
		
		startTag = "<VI>";
		endTag = "</VI>";
		startIndex = items.indexOf(startTag) + startTag.length();
		endIndex = items.indexOf(endTag);
		try {
			// Last language inside the DESCRIPTION check. When <DESCRIPTION> is absent, none of
			// the courseDesc_ fields are touched.
			datas.courseDesc_VI = items.substring(startIndex, endIndex);
		} catch (Exception e) {
			DebugLog.exception(e);
			DebugLog.d("NFCXmlParser : ", "It has not <VI> Tag in course name.");
		}
		}

		/*
		 * courseImage
		 */
		startTag = "<IMAGE>";
		endTag = "</IMAGE>";
		// There is no presence check here. An absent <IMAGE> gives startIndex 6, which is -1 plus
		// 7, and endIndex -1, so substring throws, the catch logs it, and courseImg keeps its
		// default. When present, the image text is stored exactly as found.
		startIndex = xml.indexOf(startTag) + startTag.length();
		endIndex = xml.indexOf(endTag);
		try {
			datas.courseImg = xml.substring(startIndex, endIndex);
		} catch (Exception e) {
			DebugLog.exception(e);
			DebugLog.d("NFCXmlParser : ", "It has not <IMAGE> Tag in DESCRIPTION");
		}

		// The object is returned even when most tags were absent. A field at its default may mean
		// the tag was missing or its text could not be read.
		return datas;
	}

	/**
	 * Returns the value of the first child node of the first descendant element named sTag. It
	 * throws NullPointerException when no such element exists, because item(0) then returns null.
	 * It also throws when the element is empty, since that element has no first child. Every
	 * caller wraps it in a try for this reason. If the first child is an element rather than text,
	 * getNodeValue returns null. Example: <ver>2</ver> gives "2", while <ver/> throws.
	 */
	private static String getTagValue(String sTag, Element eElement) {
		NodeList nlList = eElement.getElementsByTagName(sTag).item(0).getChildNodes();
		Node nValue = nlList.item(0);
		return nValue.getNodeValue();
	}

	/**
	 * Must be called before xmlParsing or changeDownloadCourseName for the product-specific
	 * branches to apply. The value is stored as given and is passed to Common unchanged.
	 */
	public void setStoredProductName(String ProductName){
		mProductName = ProductName;
	}
}
