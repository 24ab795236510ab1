/*
 * Supplies this model's course table: twenty-two course names and twenty-two course numbers. The
 * constructor fills them through the two overrides, names first and then numbers. Each name sits
 * at the same position as the number added at the same step, so both lists must gain or lose
 * entries together.
 */
package com.lge.nfcres.UP_models;

import com.lge.nfcres.AbstractListResource;

class UP_ListCourse extends AbstractListResource {
	public UP_ListCourse() {
		createStringList();
		createIndexList();
	}

	@Override
	protected void createStringList() {
		m_stringList.add("스팀클리닝");
		m_stringList.add("알러지");
		m_stringList.add("스피드워시");
		m_stringList.add("알뜰삶음코스");
		m_stringList.add("아기옷코스");
		m_stringList.add("찌든때코스");
		m_stringList.add("표준세탁코스");
		m_stringList.add("기능성의류코스");
		m_stringList.add("이불살균털기코스");
		m_stringList.add("컬러케어코스");
		m_stringList.add("찬물세탁코스");
		m_stringList.add("란제리/울코스");
		m_stringList.add("이불코스");
		m_stringList.add("다운로드코스");
		m_stringList.add("통세척코스");
		m_stringList.add("LQC Test 코스");
		m_stringList.add("데모모드 코스");
		m_stringList.add("스마트 진단 코스");
		m_stringList.add("스마트 진단 데이터코스");
		m_stringList.add("Error End 코스");
		m_stringList.add("End 코스");
		m_stringList.add("Erro 코스");
	}

	@Override
	protected void createIndexList() {
		m_indexList.add(1);
		m_indexList.add(2);
		m_indexList.add(3);
		m_indexList.add(4);
		m_indexList.add(5);
		m_indexList.add(6);
		m_indexList.add(7);
		m_indexList.add(8);
		m_indexList.add(9);
		m_indexList.add(10);
		m_indexList.add(11);
		m_indexList.add(12);
		m_indexList.add(13);
		m_indexList.add(14);
		m_indexList.add(15);
		// After 1 to 15 the numbers jump to 200–203 and then to 253–255, so from position 15
		// onward a name's position and its number differ (position 15 holds 200).
		m_indexList.add(200);
		m_indexList.add(201);
		m_indexList.add(202);
		m_indexList.add(203);
		m_indexList.add(253);
		m_indexList.add(254);
		m_indexList.add(255);
	}

}
