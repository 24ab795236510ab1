/*
 * The four public entry points differ only in the entity class they pass to the generic parse,
 * which creates entities by reflection. Each entity class therefore needs an accessible
 * no-argument constructor, and each field a public setter taking one String. A null result means
 * parsing failed, while an empty array means the XML parsed but held no element with the tag.
 */
package com.lg.apps.lglaundrytt.dm;

import com.lge.log.DebugLog;

import java.io.StringReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Turns the decoded rule XML of a model into course rule entities: one entity per element with
 * the given tag ("course", "subCourse", "downloadCourse"). Each child element such as
 * &lt;courseNum&gt;3&lt;/courseNum&gt; or &lt;washEnableOption&gt;true,false&lt;/washEnableOption&gt;
 * is handed, in document order, to the entity's String setter of the same name (setCourseNum,
 * setWashEnableOption). Children without such a setter are skipped.
 */
public class CourseRuleXmlParser {

	static public CourseRuleEntity[] xmlParsing(String sXml, String tag) {
		List<CourseRuleEntity> list = new ArrayList<CourseRuleEntity>();
		// toArray with a presized array returns that array, filled in list order, which is
		// document order.
		return parse(sXml, tag, CourseRuleEntity.class, list) ? list.toArray(new CourseRuleEntity[list.size()]) : null;
	}

	static public TT27WasherCourseRuleEntity[] xmlParsingTT27(String sXml, String tag) {
		List<TT27WasherCourseRuleEntity> list = new ArrayList<TT27WasherCourseRuleEntity>();
		return parse(sXml, tag, TT27WasherCourseRuleEntity.class, list) ? list.toArray(new TT27WasherCourseRuleEntity[list.size()]) : null;
	}

	static public TT27DryerCourseRuleEntity[] xmlParsingTT27Dryer(String sXml, String tag) {
		List<TT27DryerCourseRuleEntity> list = new ArrayList<TT27DryerCourseRuleEntity>();
		return parse(sXml, tag, TT27DryerCourseRuleEntity.class, list) ? list.toArray(new TT27DryerCourseRuleEntity[list.size()]) : null;
	}

	static public NextJupiterDryerCourseRuleEntity[] xmlParsingNextJupiterDryer(String sXml, String tag) {
		List<NextJupiterDryerCourseRuleEntity> list = new ArrayList<NextJupiterDryerCourseRuleEntity>();
		return parse(sXml, tag, NextJupiterDryerCourseRuleEntity.class, list) ? list.toArray(new NextJupiterDryerCourseRuleEntity[list.size()]) : null;
	}

	/**
	 * Returns false when the text is not XML; the list then stays empty.
	 */
	static private <T> boolean parse(String sXml, String tag, Class<T> type, List<T> out) {
		try {
			DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
			DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
			Document doc = dBuilder.parse(new InputSource(new StringReader(sXml)));
			// normalize joins adjacent text nodes, so each field's text arrives as one run.
			doc.getDocumentElement().normalize();

			// getElementsByTagName matches at any depth, in document order, so a tagged element
			// nested inside another one is collected too.
			NodeList courses = doc.getElementsByTagName(tag);
			for (int i = 0; i < courses.getLength(); i++) {
				// A class without an accessible no-argument constructor throws here. That ends the
				// whole parse with false, and the public methods then return null even though
				// earlier entities were already added.
				T entity = type.newInstance();
				NodeList fields = courses.item(i).getChildNodes();
				for (int j = 0; j < fields.getLength(); j++) {
					Node field = fields.item(j);
					// Whitespace and comment nodes between fields are skipped. Only direct child
					// elements become fields, never deeper descendants.
					if (field.getNodeType() != Node.ELEMENT_NODE)
						continue;
					String name = field.getNodeName();
					try {
						// The element name's first letter is upper-cased and the rest kept, so a
						// courseNum element looks up setCourseNum(String) and washEnableOption
						// looks up setWashEnableOption.
						Method setter = type.getMethod("set" + Character.toUpperCase(name.charAt(0)) + name.substring(1), String.class);
						// The text is trimmed, so surrounding spaces and line breaks never reach
						// the setter.
						setter.invoke(entity, field.getTextContent().trim());
					} catch (NoSuchMethodException e) {
						DebugLog.d("CourseRuleXmlParser", "no rule field " + name);
					} catch (Exception e) {
						DebugLog.exception(e);
					}
				}
				// Added even when no field matched, so every tagged element yields exactly one
				// entity.
				out.add(entity);
			}
			return true;
		} catch (Exception e) {
			DebugLog.exception(e);
			return false;
		}
	}
}
