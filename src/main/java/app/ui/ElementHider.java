/*
 * Builds JavaScript that removes page elements chosen by a CSS selector. The constructor starts a
 * try block around a document query, and hide() closes it with code that clears outerHTML of one
 * element or of every matched element.
 */
package app.ui;

import android.util.Log;

/**
 * 페이지 안 자바스크립트의 엘리 먼트 숨기기용.
 */
public class ElementHider {
	
	/** 자바스크립트코드 */
	public String script;
	/** 컬렉션이냐? 단일 객체냐? */
	public boolean multiple;

	/**
	 * The argument is appended directly after document, and Array.from is opened for collections
	 * so forEach can be used on a NodeList.
	 */
	public ElementHider(String wholeJSScript, boolean multiple) {
		this.multiple = multiple;
		if (multiple)
			this.script = "try { Array.from( document" + wholeJSScript;
		else
			this.script = "try { document" + wholeJSScript;
	}

	/** 조건에 맞는 단일 객체 조회 - 명시적 네이밍 팩토리 메소드 */
	public static ElementHider select(String selector) {
		return new ElementHider(".querySelector(\"" + selector + "\")", false);
	}
	
	/** 조건에 맞는 복수 객체 조회 - 명시적 네이밍 팩토리 메소드 */
	public static ElementHider selectAll(String selector) {
		return new ElementHider(".querySelectorAll(\"" + selector + "\")", true);
	}

	/** 엘리 먼트 숨기기 자바스크립트 코드 생산 */
	public String hide() {
		// Each call appends again to the same script field, so hide() is meant to be called once
		// per instance. Example: select("#ad").hide() yields try {
		// document.querySelector("#ad").outerHTML=''; } catch (e) { console.log(e); };
		if (multiple)
			script += " ).forEach(item => item.outerHTML=''); } catch (e) { console.log(e); }; ";
		else
			script += ".outerHTML=''; } catch (e) { console.log(e); }; ";
		Log.d("APPLOG", "자바스크립트 : " + script);
		return script;
	}
	
}
