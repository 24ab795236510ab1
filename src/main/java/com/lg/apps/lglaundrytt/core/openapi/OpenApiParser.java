/*
 * Turns XML responses from the OpenAPI server into lists of DmEntity objects. openApiParser picks
 * a parser from the request state. Each parser builds a DOM with the factory from
 * newDocumentBuilderFactory and reads root values such as returnCd and returnMsg from the
 * lgedmRoot element into a scratch entity. It then copies those values into one entity per
 * repeated element (item, courseHist or monthlyHist), or into a single entity when none is
 * present. Every field read goes through getTagValue, which throws NullPointerException on a
 * missing or empty tag; callers catch it per field, so an absent tag leaves only that field null,
 * while a parse failure makes the parser return null instead of a list. ptXmlParsing reads a
 * response rooted at lgeptRoot instead.
 */
package com.lg.apps.lglaundrytt.core.openapi;

import com.lg.apps.lglaundrytt.CDeviceInfo;
import com.lg.apps.lglaundrytt.core.util.HandlerUtil;
import com.lg.apps.lglaundrytt.dm.DmEntity;
import com.lge.log.DebugLog;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class OpenApiParser {
	private static final String TAG = OpenApiParser.class.getSimpleName();

	/**
	 * Parses the response with the parser matching the request state
	 * @return List<DmEntity>
	 */
	public static List<DmEntity> openApiParser(String openApiMsg, String session, int reqType) {
		DebugLog.d(TAG, "sessionId : " + session);
		DebugLog.d(TAG, "State : " + reqType);
		List<DmEntity> resultList = null;

		// A reqType that matches no case leaves resultList null. Callers must therefore handle
		// null both for an unknown state and for a parser whose XML failed to parse. Six states
		// share defaultParser, which switches on reqType again to decide which extra root field to
		// read.
		switch (reqType) {
			case HandlerUtil.REQ_STATE_LOGIN:
				resultList = loginV4Parser(openApiMsg, session);
				break;
			case HandlerUtil.REQ_STATE_LOGOUT:
			case HandlerUtil.REQ_STATE_SESSION:
			case HandlerUtil.REQ_STATE_UPDATE_DOWNLOAD_COURSE:
			case HandlerUtil.REQ_STATE_CHECK_DOWNLOAD_COURSE:
			case HandlerUtil.REQ_STATE_RULEDATA:
			case HandlerUtil.REQ_STATE_AUDIBLEDIAG:
				resultList = defaultParser(openApiMsg, session, reqType);
				break;
			case HandlerUtil.REQ_STATE_DOWNLOAD_COURSE_LIST:
				resultList = downloadCourseListParser(openApiMsg, session);
				break;
			case HandlerUtil.REQ_STATE_WORKLIST:
				resultList = workListParser(openApiMsg, session);
				break;
			case HandlerUtil.REQ_STATE_TUB_HISTORY:
			case HandlerUtil.REQ_STATE_DUCT_HISTORY:
				resultList = tubDuctParser(openApiMsg, session, reqType);
				break;
			case HandlerUtil.REQ_STATE_ENERGY_HISTORY:
			case HandlerUtil.REQ_STATE_ENERGY_COURSE_HISTORY:
			case HandlerUtil.REQ_STATE_ENERGY_MONTHLY_HISTORY:
				resultList = energyParser(openApiMsg, session, reqType);
				break;
			default:
				break;
		}

		return resultList;
	}
	
	/**
	 * Parses the login response, keeping only washer and dryer devices
	 * @return List<DmEntity>
	 */
	public static List<DmEntity> loginV4Parser(String openApiMsg, String session){
		List<DmEntity> resultList = null;
		DebugLog.d(TAG, openApiMsg);
		
		// Parsing runs before resultList is created, so malformed XML or a builder error goes to
		// the outer catch and the method returns null rather than an empty list.
		try {
	              DocumentBuilderFactory dbFactory = newDocumentBuilderFactory();
	              DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
	              Document doc = dBuilder.parse(new InputSource(new StringReader(openApiMsg)));
	              // normalize merges adjacent text nodes, so getTagValue, which reads only the
	              // first child node, sees the whole text of a tag instead of just its first
	              // fragment.
	              doc.getDocumentElement().normalize();

	              NodeList rootNode = doc.getElementsByTagName("lgedmRoot");
	              // item(0) is null when the document has no lgedmRoot element. Each set helper
	              // below then catches the resulting NullPointerException, so tempEntity keeps
	              // null fields instead of aborting the parse.
	              Element rootEle = (Element)rootNode.item(0);
	              DmEntity tempEntity = new DmEntity();

	              // tempEntity only gathers the root-level values once; they are copied into every
	              // per-device entity below, so all entities in the list share the same returnCd,
	              // user id and TCP settings.
	              setReturnCd(rootEle, tempEntity);
	              setReturnMsg(rootEle, tempEntity);
	              setUserId(rootEle, tempEntity);
	              setClauseReAgree(rootEle, tempEntity);
	              setTcpSslYn(rootEle, tempEntity);
	              setTcpUrl(rootEle, tempEntity);
	              setTcpPort(rootEle, tempEntity);
	              
	              /*
	               * DetailList를 이용 하기 위하여 NodeList를 생성한다.
	               */
	              NodeList nList = doc.getElementsByTagName("item");

	              resultList = new ArrayList<DmEntity>(); //리턴 받을 리스트

	              // With items, each entity carries the shared root values plus one device's
	              // fields. Without items, a single entity carries only the root values, so the
	              // caller still receives returnCd and the TCP settings.
	              if(nList.getLength() > 0){
	              DebugLog.d(TAG, "Exist item tag");
	                 for(int i =0; i<nList.getLength(); i++){
	                        DmEntity de = new DmEntity();
                         
	                        Node nNode = nList.item(i);
                         
                         if(nNode.getNodeType() == Node.ELEMENT_NODE){ 
                             de.setSessionId(session);
                             de.setReturnCd(tempEntity.getReturnCd());
                             de.setReturnMsg(tempEntity.getReturnMsg());
                             de.setUserId(tempEntity.getUserId());
                             de.setClauseReAgree(tempEntity.getClauseReAgree());
                             de.setTcpSslYn(tempEntity.getTcpSslYn());
                             de.setTcpUrl(tempEntity.getTcpUrl());
                             de.setTcpPort(tempEntity.getTcpPort());
                            
                             Element eElement = (Element)nNode ; 	                    	 
			                    	 
	                    	 // Every device field has its own try block, so an item lacking, for
	                    	 // example, swVer still gets modelNm, deviceType and the fields after
	                    	 // it.
	                    	 try{
	                    		 de.setDeviceId(getTagValue("deviceId", eElement));
	                    	 }catch(NullPointerException e){
	                    		 DebugLog.exception(e);
	                    	 }
			                    	 
			                    	 try{
			                    		 de.setFwVer(getTagValue("fwVer", eElement)); 
			                    	 }catch(NullPointerException e){
			                    		 DebugLog.exception(e);
			                    	 }
			                    	 
			                    	 try{
			                    		 de.setSwVer(getTagValue("swVer", eElement));
			                    	 }catch(NullPointerException e){
			                    		 DebugLog.exception(e);
			                    	 }

			                    	 try{
			                    		 de.setModelNm(getTagValue("modelNm", eElement));
			                    	 }catch(NullPointerException e){
			                    		 DebugLog.exception(e);
			                    	 }

			                    	 try{
			                    		 de.setRegDt(getTagValue("regDt", eElement));
			                    	 }catch(NullPointerException e){
			                    		 DebugLog.exception(e);
			                    	 }

			                    	 try{
			                    		 de.setAlias(getTagValue("alias", eElement));
			                    	 }catch(NullPointerException e){
			                    		 DebugLog.exception(e);
			                    	 }

			                    	 try{
			                    		 de.setDeviceType(getTagValue("deviceType", eElement));
			                    	 }catch(NullPointerException e){
			                    		 DebugLog.exception(e);
			                    	 }

			                    	 try{
			                    		 de.setDeviceState(getTagValue("deviceState", eElement));
			                    	 }catch(NullPointerException e){
			                    		 DebugLog.exception(e);
			                    	 }

			                    	 try{
			                    		 de.setSSID(getTagValue("ssid", eElement));
			                    	 }catch(NullPointerException e){
			                    		 DebugLog.exception(e);
			                    	 }

			                    	 try{
			                    		 de.setSSIDPass(getTagValue("ssidPass", eElement));
			                    	 }catch(NullPointerException e){
			                    		 DebugLog.exception(e);
			                    	 }
		                      }
		                      // The entity is added outside the node-type check, so the list holds
		                      // exactly one entry per item.
		                      resultList.add(de);
	                    }
	              }else{
	            		 DebugLog.d(TAG, "No item tag");
	            		 DmEntity de = new DmEntity();
                         de.setSessionId(session);
                         de.setReturnCd(tempEntity.getReturnCd());
                         de.setReturnMsg(tempEntity.getReturnMsg());
                         de.setUserId(tempEntity.getUserId());
                         de.setClauseReAgree(tempEntity.getClauseReAgree());
                         de.setTcpSslYn(tempEntity.getTcpSslYn());
                         de.setTcpUrl(tempEntity.getTcpUrl());
                         de.setTcpPort(tempEntity.getTcpPort());
	            	     resultList.add(de);
	              }

	              // resultList cannot be null at this point; the length test limits filtering to
	              // responses that had items, so the root-only entity from the else branch is
	              // returned untouched.
	              if (resultList != null && nList.getLength() > 0) {
	            	  List<DmEntity> filteredList = new ArrayList<DmEntity>();
		              	for(int i =0; i< resultList.size(); i++) {
		              		DmEntity entity = resultList.get(i);
		              		// Only entities whose deviceType equals the washer or dryer constant
		              		// are kept. A null deviceType, left by a missing tag, fails both
		              		// equals calls and is dropped.
		              		if(entity!= null && (CDeviceInfo.SELECT_DEVICE_TYPE_WASHER.equals(entity.getDeviceType()) || CDeviceInfo.SELECT_DEVICE_TYPE_DRYER.equals(entity.getDeviceType()))) {
		              			filteredList.add(entity);
		              		}
		              	}

		           	  	// The first entity is read before clear() so its session and user id can
		           	  	// seed the replacement. Example: three items, none a washer or dryer, give
		           	  	// one entity with returnCd "0101", that session, user id and
		           	  	// clauseReAgree, but no returnMsg or TCP values.
		           	  	DmEntity temp = resultList.get(0);

		           	  	DmEntity tDe = new DmEntity();
		           	  	tDe.setReturnCd("0101");
		           	  	tDe.setSessionId(temp.getSessionId());
		           	  	tDe.setUserId(temp.getUserId());
		           	  	tDe.setClauseReAgree(tempEntity.getClauseReAgree());
		           	  	// The same list object is cleared and refilled, so the caller receives
		           	  	// either the filtered devices or the single replacement entity, never
		           	  	// both.
		           	  	resultList.clear();
		           	  	if(filteredList.size() > 0) {
		           	  		resultList.addAll(filteredList);
		           	  	} else {
		           	  		resultList.add(tDe);
		           	  	}

	          	  }
	             
	        } catch (Exception e) {
	             DebugLog.exception(e);
	        }
		
		return resultList;
	}
	
	/**
	 * Parses the download course list response
	 * @return List<DmEntity>
	 */
	public static List<DmEntity> downloadCourseListParser(String openApiMsg, String session){
		List<DmEntity> resultList = null;
		DebugLog.d(TAG, openApiMsg);

		// As in the login parser, a parse error reaches the catch before resultList exists, so the
		// method returns null.
		try {
            DocumentBuilderFactory dbFactory = newDocumentBuilderFactory();
            DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();

            Document doc = dBuilder.parse(new InputSource(new StringReader(openApiMsg)));
            doc.getDocumentElement().normalize();

            NodeList rootNode = doc.getElementsByTagName("lgedmRoot");
            Element rootEle = (Element)rootNode.item(0);
            DmEntity tempEntity = new DmEntity();

            setReturnCd(rootEle, tempEntity);
            setReturnMsg(rootEle, tempEntity);
            
            /*
             * DetailList를 이용 하기 위하여 NodeList를 생성한다.
             */
             NodeList nList = doc.getElementsByTagName("item");

             resultList = new ArrayList<DmEntity>(); //리턴 받을 리스트

             // One entity per item gets the root returnCd and returnMsg plus its course fields;
             // with no item, one entity with only the root values is returned.
             if(nList.getLength() > 0){
            	 DebugLog.d(TAG, "Exist item tag");
            	 for(int i=0; i<nList.getLength(); i++){
                     DmEntity de = new DmEntity();
                      
                     Node nNode = nList.item(i);
                      
                     if(nNode.getNodeType() == Node.ELEMENT_NODE){ 
                         de.setSessionId(session);
                         de.setReturnCd(tempEntity.getReturnCd());
                         de.setReturnMsg(tempEntity.getReturnMsg());
                         
                         Element eElement = (Element)nNode ; 	                    	 
                    	 
                    	 try{
                    		 // courseCode is stored as courseCd and courseIndex as downloadCourse,
                    		 // so downloadCourse holds an index here, whereas setCourse fills the
                    		 // same field from a course tag.
                    		 de.setCourseCd(getTagValue("courseCode", eElement));
                    	 }catch(NullPointerException e){
                    		 DebugLog.exception(e);
                    	 }
                    	 
                    	 try{
                    		 de.setDownloadCourse(getTagValue("courseIndex", eElement)); 
                    	 }catch(NullPointerException e){
                    		 DebugLog.exception(e);
                    	 }
					}
                    
                    // Added outside the node-type check, keeping one entry per item.
                    resultList.add(de);
                 }

              }else{
            	  DebugLog.d(TAG, "No item tag");
            	  DmEntity de = new DmEntity();
                  de.setSessionId(session);
                  de.setReturnCd(tempEntity.getReturnCd());
                  de.setReturnMsg(tempEntity.getReturnMsg());
            	  resultList.add(de);
              }
        } catch (Exception e) {
             DebugLog.exception(e);
        }
		
		return resultList;
	}
	
	/**
	 * Parses a work list response into one entity per item holding workType, status and start
	 * date, plus the root returnCd and returnMsg. With no item it returns one entity holding only
	 * those root values, and it returns null when the XML cannot be parsed.
	 */
	public static List<DmEntity> workListParser(String openApiMsg, String session){
		List<DmEntity> resultList = null;
		DebugLog.d(TAG, openApiMsg);

		try {
            DocumentBuilderFactory dbFactory = newDocumentBuilderFactory();
            DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();

            Document doc = dBuilder.parse(new InputSource(new StringReader(openApiMsg)));
            doc.getDocumentElement().normalize();

            NodeList rootNode = doc.getElementsByTagName("lgedmRoot");
            Element rootEle = (Element)rootNode.item(0);
            DmEntity tempEntity = new DmEntity();

            setReturnCd(rootEle, tempEntity);
            setReturnMsg(rootEle, tempEntity);
            
            /*
             * DetailList를 이용 하기 위하여 NodeList를 생성한다.
             */
             NodeList nList = doc.getElementsByTagName("item");

             resultList = new ArrayList<DmEntity>(); //리턴 받을 리스트

             if(nList.getLength() > 0){
            	 DebugLog.d(TAG, "Exist item tag");
            	 for(int i=0; i<nList.getLength(); i++){
                     DmEntity de = new DmEntity();
                      
                     Node nNode = nList.item(i);
                      
                     if(nNode.getNodeType() == Node.ELEMENT_NODE){ 
                         de.setSessionId(session);
                         de.setReturnCd(tempEntity.getReturnCd());
                         de.setReturnMsg(tempEntity.getReturnMsg());
                         
                         Element eElement = (Element)nNode ; 	                    	 
                    	 
                    	 try{
                    		 de.setWorkType(getTagValue("workType", eElement));
                    	 }catch(NullPointerException e){
                    		 DebugLog.exception(e);
                    	 }
                    	 
                    	 try{
                    		 de.setStatus(getTagValue("status", eElement)); 
                    	 }catch(NullPointerException e){
                    		 DebugLog.exception(e);
                    	 }
                    	 
                    	 try{
	               			 // The startDt tag is stored through setCreateDt, so the entity's
	               			 // create date is the work start date taken from the response.
	               			 de.setCreateDt(getTagValue("startDt", eElement));
                    	 }catch(NullPointerException e){
                    		 DebugLog.exception(e);
                    	 }
					}
                    
                    resultList.add(de);
                 }

              }else{
            	  DebugLog.d(TAG, "No item tag");
            	  DmEntity de = new DmEntity();
                  de.setSessionId(session);
                  de.setReturnCd(tempEntity.getReturnCd());
                  de.setReturnMsg(tempEntity.getReturnMsg());
            	  resultList.add(de);
              }
        } catch (Exception e) {
             DebugLog.exception(e);
        }
		
		return resultList;
	}

	/**
	 * Parses tub or duct history. Each courseHist element becomes one entity with useDate and
	 * data. Every entity, including the single fallback built when no courseHist exists, also
	 * carries count and maxCount for tub history or state and maxState for the other type.
	 */
	public static List<DmEntity> tubDuctParser(String openApiMsg, String session, int reqType){
		List<DmEntity> resultList = null;
		DebugLog.d(TAG, openApiMsg);

		try {
	              DocumentBuilderFactory dbFactory = newDocumentBuilderFactory();
	              DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
	              Document doc = dBuilder.parse(new InputSource(new StringReader(openApiMsg)));
	              doc.getDocumentElement().normalize();

	              NodeList rootNode = doc.getElementsByTagName("lgedmRoot");
	              Element rootEle = (Element)rootNode.item(0);
	              DmEntity tempEntity = new DmEntity();

	              setReturnCd(rootEle, tempEntity);
	              setReturnMsg(rootEle, tempEntity);
	              
	              // state 10 carries count/maxCount, the others state/maxState
	              if(reqType == HandlerUtil.REQ_STATE_TUB_HISTORY) {
	            	  // These root values are read once and copied into each entity below;
	            	  // setCount and setState each try their two tags separately.
	            	  setCount(rootEle, tempEntity);
	              } else {
	            	  setState(rootEle, tempEntity);
	              }
	              
	              /*
	               * DetailList를 이용 하기 위하여 NodeList를 생성한다.
	               */
	              NodeList nList = doc.getElementsByTagName("courseHist");

	              resultList = new ArrayList<DmEntity>(); //리턴 받을 리스트

	              if(nList.getLength() > 0){
	              DebugLog.d(TAG, "Exist item tag");
	                 for(int i =0; i<nList.getLength(); i++){
	                        DmEntity de = new DmEntity();
                         
	                        Node nNode = nList.item(i);
                         
                         if(nNode.getNodeType() == Node.ELEMENT_NODE){ 
                             de.setSessionId(session);
                             de.setReturnCd(tempEntity.getReturnCd());
                             de.setReturnMsg(tempEntity.getReturnMsg());
                            // The same reqType test as above picks the pair to copy, so the other
                            // pair stays unset on every entity.
                            if(reqType == HandlerUtil.REQ_STATE_TUB_HISTORY){
                                de.setCount(tempEntity.getCount());
                                de.setMaxCount(tempEntity.getMaxCount());
                            } else {
                                de.setState(tempEntity.getState());
                                de.setMaxState(tempEntity.getMaxState());
                            }
                             
                             Element eElement = (Element)nNode ; 	                    	 
			                    	 
	                    	 try{
	                    		 de.setUseDate(getTagValue("useDate", eElement));
	                    	 }catch(NullPointerException e){
	                    		 DebugLog.exception(e);
	                    	 }
	                    	 
	                    	 try{
	                    		 // The data tag is stored as historyData.
	                    		 de.setHistoryData(getTagValue("data", eElement)); 
	                    	 }catch(NullPointerException e){
	                    		 DebugLog.exception(e);
	                    	 }
		                      
		                  }
		                 resultList.add(de);
	                    }
	              }else{
	            	  DebugLog.d(TAG, "No item tag");
	            	  DmEntity de = new DmEntity();
	                      de.setSessionId(session);
	                      de.setReturnCd(tempEntity.getReturnCd());
	                      de.setReturnMsg(tempEntity.getReturnMsg());
	                      // The fallback entity copies the same pair as the loop, so callers can
	                      // read the tub counts or duct states even when the history is empty.
	                      if(reqType == HandlerUtil.REQ_STATE_TUB_HISTORY){
            	                 de.setCount(tempEntity.getCount());
                                 de.setMaxCount(tempEntity.getMaxCount());
                              } else {
                                 de.setState(tempEntity.getState());
                                 de.setMaxState(tempEntity.getMaxState());
                              }
                              
	                      resultList.add(de);
	              }
	        } catch (Exception e) {
	             DebugLog.exception(e);
	        }
		
		return resultList;
	}
	
	/**
	 * Parses the energy history response: course history for states 12 and 13, monthly history for state 14
	 * @return List<DmEntity>
	 */
	public static List<DmEntity> energyParser(String openApiMsg, String session, int reqType){
		List<DmEntity> resultList = null;
		DebugLog.d(TAG, openApiMsg);
			
		try {
	        DocumentBuilderFactory dbFactory = newDocumentBuilderFactory();
	        DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();

	        Document doc = dBuilder.parse(new InputSource(new StringReader(openApiMsg)));
	        doc.getDocumentElement().normalize();

	        NodeList rootNode = doc.getElementsByTagName("lgedmRoot");
	        Element rootEle = (Element)rootNode.item(0);
	        DmEntity tempEntity = new DmEntity();

	        setReturnCd(rootEle, tempEntity);
	        setReturnMsg(rootEle, tempEntity);
	        
	        /*
	         * DetailList를 이용 하기 위하여 NodeList를 생성한다.
	         */
	         NodeList nCourseList = doc.getElementsByTagName("courseHist");
	         // Both lists are built whatever reqType is; reqType then decides which of them is
	         // read.
	         NodeList nMonthlyList = doc.getElementsByTagName("monthlyHist");

	         resultList = new ArrayList<DmEntity>(); //리턴 받을 리스트

	         // Example: an ENERGY_MONTHLY_HISTORY request whose response holds only courseHist
	         // elements fails this test and the next one, so it gets the single root-only entity
	         // from the else branch.
	         if((reqType == HandlerUtil.REQ_STATE_ENERGY_HISTORY || reqType == HandlerUtil.REQ_STATE_ENERGY_COURSE_HISTORY) && nCourseList.getLength() > 0){
	        	 DebugLog.d(TAG, "Exist item tag");
	        	 
	        	 for(int i=0; i<nCourseList.getLength(); i++){
                     DmEntity de = new DmEntity();
                      
                     Node nNode = nCourseList.item(i);
                      
                     if(nNode.getNodeType() == Node.ELEMENT_NODE){ 
                         de.setSessionId(session);
                         de.setReturnCd(tempEntity.getReturnCd());
                         de.setReturnMsg(tempEntity.getReturnMsg());
                        
                         Element eElement = (Element)nNode ; 	                    	 
                    	 
                    	 try{
                    		 de.setHistoryCourse(getTagValue("course", eElement));
                    	 }catch(NullPointerException e){
                    		 DebugLog.exception(e);
                    	 }
                    	 
                    	 try{
                    		 // A power tag appears in both course and monthly history; here it is
                    		 // stored as power, while the monthly branch stores it as
                    		 // monthlyPower.
                    		 de.setPower(getTagValue("power", eElement)); 
                    	 }catch(NullPointerException e){
                    		 DebugLog.exception(e);
                    	 }
                    	 
                    	 try{
                    		 de.setOption(getTagValue("option", eElement)); 
                    	 }catch(NullPointerException e){
                    		 DebugLog.exception(e);
                    	 }
                    	 
                    	 try{
                    		 de.setDlCourse(getTagValue("dlCourse", eElement)); 
                    	 }catch(NullPointerException e){
                    		 DebugLog.exception(e);
                    	 }
                    	 
                    	 try{
                    		 de.setUseDate(getTagValue("useDate", eElement)); 
                    	 }catch(NullPointerException e){
                    		 DebugLog.exception(e);
                    	 }
		             }
		             resultList.add(de);
	             }
	         }else if (reqType == HandlerUtil.REQ_STATE_ENERGY_MONTHLY_HISTORY && nMonthlyList.getLength() > 0){
	        	 DebugLog.d(TAG, "Exist item tag");
	             
	        	 for(int i=0; i<nMonthlyList.getLength(); i++){
	        		 DmEntity de = new DmEntity();
	        		 Node nNode = nMonthlyList.item(i);
	        		 if(nNode.getNodeType() == Node.ELEMENT_NODE){ 
	        			 de.setSessionId(session);
	        			 de.setReturnCd(tempEntity.getReturnCd());
	        			 de.setReturnMsg(tempEntity.getReturnMsg());
	        			
	        			 Element eElement = (Element)nNode ; 	                    	 
                			 
	        			 try{
	        				 // The count tag goes to monthlyCount, not to the count field that tub
	        				 // history fills.
	        				 de.setMonthlyCount(getTagValue("count", eElement));
	        			 }catch(NullPointerException e){
	        				 DebugLog.exception(e);
	        			 }
                		 
	        			 try{
	        				 de.setMonthlyPower(getTagValue("power", eElement)); 
	        			 }catch(NullPointerException e){
	        				 DebugLog.exception(e);
	        			 }
                		 
	        			 try{
	        				 de.setAverage(getTagValue("average", eElement)); 
	        			 }catch(NullPointerException e){
	        				 DebugLog.exception(e);
	        			 }
                		 
	        			 try{
	        				 de.setMonth(getTagValue("month", eElement)); 
	        			 }catch(NullPointerException e){
	        				 DebugLog.exception(e);
	        			 }
	        		 }
	        		 resultList.add(de);
	        	 }
	         }else{
	        	 // Reached for an empty history or for a reqType whose matching list is empty; the
	        	 // entity carries only returnCd and returnMsg.
	        	 DebugLog.d(TAG, "No item tag");
	        	 DmEntity de = new DmEntity();
	        	 de.setSessionId(session);
	        	 de.setReturnCd(tempEntity.getReturnCd());
	        	 de.setReturnMsg(tempEntity.getReturnMsg());
	        	 resultList.add(de);
	         }
	    } catch (Exception e) {
	    	DebugLog.exception(e);
	    }
		
		return resultList;
	}
	
	
	/**
	 * Parses responses that carry only root level values
	 * @return List<DmEntity>
	 */
	public static List<DmEntity> defaultParser(String openApiMsg, String session, int reqType){
		DebugLog.d(TAG, openApiMsg);
    	List<DmEntity> resultList = null;
    	try {
			DocumentBuilderFactory dbFactory = newDocumentBuilderFactory();
	        DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();

	        Document doc = dBuilder.parse(new InputSource(new StringReader(openApiMsg)));
	        doc.getDocumentElement().normalize();

	        NodeList rootNode = doc.getElementsByTagName("lgedmRoot");
	        // When lgedmRoot is missing, rootEle is null and each setter below logs a
	        // NullPointerException, leaving its field null.
	        Element rootEle = (Element)rootNode.item(0);
	        DmEntity de = new DmEntity();
	        
	        // Only three states add a field. Logout, session and audible diagnosis, the other
	        // states openApiParser routes here, fall to default and carry only returnCd and
	        // returnMsg.
	        switch(reqType){
	        case HandlerUtil.REQ_STATE_UPDATE_DOWNLOAD_COURSE:
	        	setWorkId(rootEle, de);
	        	break;
	        case HandlerUtil.REQ_STATE_CHECK_DOWNLOAD_COURSE:
	        	setCourse(rootEle, de);
	        	break;
	        case HandlerUtil.REQ_STATE_RULEDATA:
	        	setRuleData(rootEle, de);
	        	break;
	        default:
	        	break;
	        }
	        
            setReturnCd(rootEle, de);
            setReturnMsg(rootEle, de);
       
            // The list is created only after parsing succeeds, so the result is either null or a
            // list with exactly one entity.
            resultList = new ArrayList<DmEntity>(); //리턴 받을 리스트
            resultList.add(de);
		}catch(Exception e){
			DebugLog.exception(e);
		}
		
		return resultList;
	}
	
	/**
	 * Reads a response rooted at lgeptRoot into a single entity with returnCd, returnMsg,
	 * registeredType, supportNuts, latestVersion and marketUrl. Unlike the lgedmRoot parsers, it
	 * takes no session.
	 */
	public static List<DmEntity> ptXmlParsing(String openApiMsg) {
		DebugLog.d(TAG, openApiMsg);
		List<DmEntity> resultList = null;
		String returnCd, returnMsg, registeredType, latestVersion, marketUrl, supportNuts;
		// Locals start null, so any tag that is absent or empty leaves the matching entity field
		// null.
		returnCd = null;
		returnMsg = null;
		registeredType = null;
		latestVersion = null;
		marketUrl = null;
		supportNuts = null;

		try{
			DocumentBuilderFactory dbFactory = newDocumentBuilderFactory();
			DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
			Document doc = dBuilder.parse(new InputSource(new StringReader(openApiMsg)));
			doc.getDocumentElement().normalize();
	
			NodeList rootnode = doc.getElementsByTagName("lgeptRoot");
			
			Element rootelement = (Element)rootnode.item(0);
	
			try{
				returnCd = getTagValue("returnCd", rootelement);
			}catch(NullPointerException e) {
				DebugLog.exception(e);
			}
	
			try{
				returnMsg = getTagValue("returnMsg", rootelement);
			}catch(NullPointerException e) {
				DebugLog.exception(e);
			}
	
			try {
				registeredType = getTagValue("registeredType", rootelement);
			}catch(NullPointerException e) {
				DebugLog.exception(e);
			}

			try {
				supportNuts = getTagValue("supportNuts", rootelement);
			}catch(NullPointerException e) {
				DebugLog.exception(e);
			}

			/*
			 * item태그 list를 이용 하기 위하여 NodeList를 생성한다.
			 */
			NodeList updateVerItemList = doc.getElementsByTagName("item");
	
			// latestVersion and marketUrl are overwritten on each item, so with several items the
			// last one wins. An item lacking a tag keeps the previous item's value: if item one
			// has marketUrl and item two has only latestVersion, marketUrl comes from item one.
			for(int i=0; i<updateVerItemList.getLength(); i++){
				DmEntity de = new DmEntity();
	 
				Node updateVerNode = updateVerItemList.item(i);
	             
				if(updateVerNode.getNodeType() == Node.ELEMENT_NODE){
		            	 
					Element DetailListElment = (Element)updateVerNode ; 	       
		                    	 
					try{
						latestVersion = getTagValue("latestVersion", DetailListElment);
					}catch(NullPointerException e) {
						DebugLog.exception(e);
					}
		                    	 
					try{
						marketUrl  = getTagValue("marketUrl", DetailListElment);
					}catch(NullPointerException e) {
						DebugLog.exception(e);
					}
				}
			}
			// The entity is built after the loop, so it exists even when there are no items; then
			// the two version fields stay null.
			DmEntity de = new DmEntity();
	
			de.setReturnCd(returnCd);
			de.setReturnMsg(returnMsg);
			de.setRegisteredType(registeredType);
			de.setLatestVersion(latestVersion);
			de.setMarketUrl(marketUrl);
			// supportNuts is stored through setSupportNutsApp.
			de.setSupportNutsApp(supportNuts);
	
	        resultList = new ArrayList<DmEntity>(); //리턴 받을 리스트
	        resultList.add(de);
	        
		} catch (Exception e) {
			DebugLog.exception(e);
		}
	    
        return resultList;
	}

	/**
	 * Creates a fresh factory for each parse, with secure processing on and external general
	 * entities, external parameter entities and external DTD loading off. Each setting goes
	 * through setFeature, so a parser implementation that rejects one still returns a factory with
	 * the others applied.
	 */
	private static DocumentBuilderFactory newDocumentBuilderFactory() {
		DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
		setFeature(dbFactory, XMLConstants.FEATURE_SECURE_PROCESSING, true);
		setFeature(dbFactory, "http://xml.org/sax/features/external-general-entities", false);
		setFeature(dbFactory, "http://xml.org/sax/features/external-parameter-entities", false);
		setFeature(dbFactory, "http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		return dbFactory;
	}

	/**
	 * A ParserConfigurationException for an unsupported feature is logged and ignored; the factory
	 * keeps its previous setting for that feature.
	 */
	private static void setFeature(DocumentBuilderFactory dbFactory, String feature, boolean value) {
		try {
			dbFactory.setFeature(feature, value);
		} catch (ParserConfigurationException e) {
			DebugLog.exception(e);
		}
	}

	/**
	 * Returns the text of the first element named sTag anywhere below eElement in document order,
	 * not only among direct children. A missing tag makes item(0) null and an empty element has no
	 * first child; both throw NullPointerException, which callers catch per field. When the first
	 * child is an element rather than text, getNodeValue returns null.
	 */
	private static String getTagValue(String sTag, Element eElement) {
		NodeList nlList= eElement.getElementsByTagName(sTag).item(0).getChildNodes();
		Node nValue = nlList.item(0);
		return nValue.getNodeValue();
	}

	/**
	 * Each public set helper reads its tag or tags with getTagValue and writes them to de. A
	 * missing tag is logged and leaves that field unchanged, and a null element is handled the
	 * same way.
	 */
	public static void setReturnCd(Element eElement, DmEntity de) {
		try {
			de.setReturnCd(getTagValue("returnCd", eElement));
		} catch (NullPointerException e) {
			DebugLog.exception(e);
		}
	}
	
	public static void setReturnMsg(Element eElement, DmEntity de) {
		try {
			de.setReturnMsg(getTagValue("returnMsg", eElement));
		} catch (NullPointerException e) {
			DebugLog.exception(e);
		}
	}
	
	public static void setUserId(Element eElement, DmEntity de) {
		try {
			de.setUserId(getTagValue("userId", eElement));
		} catch (NullPointerException e) {
			DebugLog.exception(e);
		}
	}

	public static void setClauseReAgree(Element eElement, DmEntity de) {
		try {
			de.setClauseReAgree(getTagValue("clauseReAgree", eElement));
		} catch (NullPointerException e) {
			DebugLog.exception(e);
		}
	}

	public static void setTcpSslYn(Element eElement, DmEntity de) {
		try {
			de.setTcpSslYn(getTagValue("tcpSslYn", eElement));
		} catch (NullPointerException e) {
			DebugLog.exception(e);
		}
	}

	public static void setTcpUrl(Element eElement, DmEntity de) {
		try {
			de.setTcpUrl(getTagValue("tcpUrl", eElement));
		} catch (NullPointerException e) {
			DebugLog.exception(e);
		}
	}

	public static void setTcpPort(Element eElement, DmEntity de) {
		try {
			de.setTcpPort(getTagValue("tcpPort", eElement));
		} catch (NullPointerException e) {
			DebugLog.exception(e);
		}
	}

	/**
	 * count and maxCount are tried separately, so a response with only count still fills count.
	 */
	public static void setCount(Element eElement, DmEntity de) {
		try {
			de.setCount(getTagValue("count", eElement));
		} catch (NullPointerException e) {
			DebugLog.exception(e);
		}
		try {
			de.setMaxCount(getTagValue("maxCount", eElement));
		} catch (NullPointerException e) {
			DebugLog.exception(e);
		}
	}

	/**
	 * state and maxState are tried separately, so one missing tag does not stop the other from
	 * being read.
	 */
	public static void setState(Element eElement, DmEntity de) {
		try {
			de.setState(getTagValue("state", eElement));
		} catch (NullPointerException e) {
			DebugLog.exception(e);
		}
		try {
			de.setMaxState(getTagValue("maxState", eElement));
		} catch (NullPointerException e) {
			DebugLog.exception(e);
		}
	}

	public static void setWorkId(Element eElement, DmEntity de) {
		try {
			de.setWorkId(getTagValue("workId", eElement));
		} catch (NullPointerException e) {
			DebugLog.exception(e);
		}
	}

	/**
	 * The course tag is written to downloadCourse, the same field downloadCourseListParser fills
	 * from courseIndex.
	 */
	public static void setCourse(Element eElement, DmEntity de) {
		try {
			de.setDownloadCourse(getTagValue("course", eElement));
		} catch (NullPointerException e) {
			DebugLog.exception(e);
		}
	}

	/**
	 * Used only for the rule data state in defaultParser; a missing ruleData tag leaves the field
	 * null.
	 */
	public static void setRuleData(Element eElement, DmEntity de) {
		try {
			de.setRuleData(getTagValue("ruleData", eElement));
		} catch (NullPointerException e) {
			DebugLog.exception(e);
		}
	}
}
