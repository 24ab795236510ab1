/*
 * Turns an XML response string into a list of DmEntity objects. Header fields are read once from
 * the first lgedmRoot element. Each item element then becomes one entity that carries a few of
 * those header values plus its own fields. If there are no item elements, a single entity holds
 * the header values alone. Every field read goes through getTagValue in its own try block, so a
 * missing or empty tag is logged and leaves that field at its default instead of aborting the
 * parse.
 */
package com.lg.apps.lglaundry.eu.dm;

import com.lge.log.DebugLog;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class DmXmlParser {
	/**
	 * Debug Flag
	 */
	public static final boolean DEBUG_LOG = true;

	/**
	 * sessionId does not come from the XML; it is copied unchanged into every entity produced. The
	 * result is null if parsing fails before the list is created.
	 */
	static public List<DmEntity> xmlParsing(String sXml,String sessionId) {
		System.out.println(sXml);
		
		List<DmEntity> returnValue = null;
		try {
			DocumentBuilderFactory dbFactory = DocumentBuilderFactory
					.newInstance();
			// Do not resolve external entities from the response
			try {
				// The features are set before newDocumentBuilder so the builder picks them up. A
				// parser that rejects them throws, which is swallowed, and parsing proceeds with
				// its defaults.
				dbFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
				dbFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (ParserConfigurationException e) {
				// not supported by this parser
			}
			DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
			Document doc = dBuilder.parse(new InputSource(new StringReader(sXml)));
			doc.getDocumentElement().normalize();

			NodeList cntRoot2 = doc.getElementsByTagName("lgedmRoot");
			// If no lgedmRoot element exists this is null, and every header read below throws and
			// is logged, leaving all header fields at "".
			Element root2 = (Element) cntRoot2.item(0);
			
			// Empty-string defaults mean a missing header tag reaches the entity as "" rather than
			// null.
			String returnCd = "";
			String returnMsg = "";
			String lgLoginMbrID = "";
			String diagId = "";
			String workId = "";
			String startDt = "";
			String endDt = "";
			String monData = "";
			String diagData = "";
			String ruleData = "";
			String course = "";
			String clauseReAgree = "";
				try {
					// getElementsByTagName searches all descendants in document order. If the
					// header lacks a tag but an item has it, the item's value is returned here.
					course = getTagValue("course",root2);
				} catch (Exception e) {
					DebugLog.exception(e);
				}
				try {
					returnCd = getTagValue("returnCd",root2);
				} catch (Exception e) {
					DebugLog.exception(e);
				}
				try {
					returnMsg = getTagValue("returnMsg",root2);
				} catch (Exception e) {
					DebugLog.exception(e);
				}
				try {
					lgLoginMbrID = getTagValue("userId",root2);
				} catch (Exception e) {
					DebugLog.exception(e);
				}
				try {
					diagId = getTagValue("diagId",root2);
				} catch (Exception e) {
					DebugLog.exception(e);
				}
				try {
					workId = getTagValue("workId",root2);
				} catch (Exception e) {
					DebugLog.exception(e);
				}
				try {
					startDt = getTagValue("startDt",root2);
				} catch (Exception e) {
					DebugLog.exception(e);
				}
				try {
					endDt = getTagValue("endDt",root2);
				} catch (Exception e) {
					DebugLog.exception(e);
				}
				try {
					monData = getTagValue("monData",root2);
				} catch (Exception e) {
					DebugLog.exception(e);
				}

				try {
					diagData = getTagValue("diagData",root2);
				} catch (Exception e) {
					DebugLog.exception(e);
				}
				try {
					ruleData = getTagValue("ruleData",root2);
				} catch (Exception e) {
					DebugLog.exception(e);
				}
				try {
					clauseReAgree = getTagValue("clauseReAgree",root2);
				} catch (Exception e) {
					DebugLog.exception(e);
				}				
				
			// Items are collected from the whole document, not only from under lgedmRoot.
			NodeList nList = doc.getElementsByTagName("item");
			returnValue = new ArrayList<DmEntity>();
			
			
			// Without items, the header-level course, workId, dates and data fields go into one
			// entity.
			if (nList.getLength()<=0){
				System.out.println("Item 데이터 없음");
				DmEntity de = new DmEntity();
					de.setSessionId(sessionId);
					de.setReturnCd(returnCd);
					de.setReturnMsg(returnMsg);
					de.setLgLiginMbrID(lgLoginMbrID);
					de.setDiagId(diagId);
					de.setcourse(course);
					de.setWorkId(workId);
					de.setStartDt(startDt);
					de.setEndDt(endDt);
					de.setMonData(monData);
					de.setDigData(diagData);
					de.setruleData(ruleData);	
					de.setClauseReAgree(clauseReAgree);
				returnValue.add(de);
			}
			else
			{
			System.out.println("Item 데이터 있음");
			// One entity is added per item node; only element nodes get their fields filled.
			for (int temp = 0; temp < nList.getLength(); temp++) {
				DmEntity de = new DmEntity();

				Node nNode = nList.item(temp);

				if (nNode.getNodeType() == Node.ELEMENT_NODE) {

					Element eElement = (Element) nNode;

					
					// Only these four header values are shared with item entities; course, workId,
					// dates and data come from the item itself or stay unset.
					de.setSessionId(sessionId);
					de.setReturnCd(returnCd);
					de.setReturnMsg(returnMsg);
					de.setLgLiginMbrID(lgLoginMbrID);
					
					
					
					try {
						de.setDeviceId(getTagValue("deviceId", eElement));
					} catch (Exception e) {
						DebugLog.exception(e);
					}
					try {	
						de.setFwVer(getTagValue("fwVer", eElement));
					} catch (Exception e) {
						DebugLog.exception(e);
					}
					try {
						de.setSwVer(getTagValue("swVer", eElement));
					} catch (Exception e) {
						DebugLog.exception(e);
					}
					try {
						de.setModelNm(getTagValue("modelNm", eElement));
					} catch (Exception e) {
						DebugLog.exception(e);
					}
					try {
						de.setRegDt(getTagValue("regDt", eElement));
					} catch (Exception e) {
						DebugLog.exception(e);
					}
					try {
						de.setAlias(getTagValue("alias", eElement));
					} catch (Exception e) {
						DebugLog.exception(e);
					}
					try {
						de.setDiagId(getTagValue("diagId", eElement));
					} catch (Exception e) {
						DebugLog.exception(e);
					}
					try {
						de.setStateCd(getTagValue("stateCd", eElement));
					} catch (Exception e) {
						DebugLog.exception(e);
					}
					try {
						de.setStartDt(getTagValue("startDt", eElement));
					} catch (Exception e) {
						DebugLog.exception(e);
					}
					try {
						de.setEndDt(getTagValue("endDt", eElement));
					} catch (Exception e) {
						DebugLog.exception(e);
					}
					try {
						de.setDigData(getTagValue("diagData", eElement));
					} catch (Exception e) {
						DebugLog.exception(e);
					}
					try {
						de.setMonData(getTagValue("monData", eElement));
					} catch (Exception e) {
						DebugLog.exception(e);
					}
					try {
						de.setWorkId(getTagValue("workId", eElement));
					} catch (Exception e) {
						DebugLog.exception(e);
					}
					try {
						// Items use the courseCode tag, unlike the header's course tag.
						de.setCourseCd(getTagValue("courseCode", eElement));
					} catch (Exception e) {
						DebugLog.exception(e);
					}
					try {
						de.setCourseName(getTagValue("courseName", eElement));
					} catch (Exception e) {
						DebugLog.exception(e);
					}
					try {
						de.setDeviceType(getTagValue("deviceType", eElement));
					} catch (Exception e) {
						DebugLog.exception(e);
					}
					try {
						de.setWorkType(getTagValue("workType", eElement));
					} catch (Exception e) {
						DebugLog.exception(e);
					}
					try {
						de.setStatus(getTagValue("status", eElement));
					} catch (Exception e) {
						DebugLog.exception(e);
					}
					try {
						de.setCreateDt(getTagValue("createDt", eElement));
					} catch (Exception e) {
						DebugLog.exception(e);
					}
					try {
						de.setTcpSslYn(getTagValue("tcpSslYn", eElement));
					} catch (Exception e) {
						DebugLog.exception(e);
					}
					try {
						de.setTcpUrl(getTagValue("tcpUrl", eElement));
					} catch (Exception e) {
						DebugLog.exception(e);
					}
					try {
						de.setTcpPort(getTagValue("tcpPort", eElement));
					} catch (Exception e) {
						DebugLog.exception(e);
					}
					try {
						de.setruleData(getTagValue("ruleData", eElement));
					} catch (Exception e) {
						DebugLog.exception(e);
					}
					try {
						de.setClauseReAgree(getTagValue("clauseReAgree", eElement));
					} catch (Exception e) {
						DebugLog.exception(e);
					}					
					

				}
				returnValue.add(de);
			}
			}
			// At this point the list has one entity per item, or exactly one entity when there are
			// no items.
			return returnValue;
		} catch (Exception e) {
			DebugLog.exception(e);
		}
		return returnValue;

	}

	/**
	 * Returns the value of the first child node of the first descendant named sTag. A missing tag,
	 * or one with no children, makes this throw NullPointerException, which callers catch. A first
	 * child that is not a text node yields null.
	 */
	private static String getTagValue(String sTag, Element eElement) {
		int i;
		String strTag = "courseName";
		// This counts courseName descendants whatever sTag is; the count matters only for the
		// courseName case below.
		NodeList nlList = eElement.getElementsByTagName(strTag);
		int size = nlList.getLength();
		
		nlList = eElement.getElementsByTagName(sTag).item(0)
				.getChildNodes();

		Node nValue = nlList.item(0);
		// With exactly two courseName tags the loop ends on the second. For example, A then B
		// yields "B". With one or three tags, the first is used.
		if(sTag.equals("courseName") && size == 2)
		{
			// with two courseName tags the value of the second one is used
			for(i=0; i<2; i++)
			{
				nValue = eElement.getElementsByTagName(sTag).item(i).getChildNodes().item(0);
			}
		}
		else
		{
			nValue = nlList.item(0);
		}

		return nValue.getNodeValue();
	}
}
