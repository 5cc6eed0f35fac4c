/*
 * Runs JavaScript rule text through the Rhino engine. Each call enters a Context, evaluates the
 * script into a fresh standard scope, looks up a named global, calls it with the given arguments,
 * and exits the Context in a finally block. executeRuleById forwards to the single-call
 * executeJSFunction, using the rule text as the script and the rule ID as the function name. The
 * list and array overloads repeat that single call, so every invocation re-evaluates its script in
 * a new scope and no state is shared between calls.
 */
package com.dorvotor.common.rule.rhino;

import com.dorvotor.common.rule.IRuleHandle;
import com.dorvotor.common.rule.RuleException;

import java.io.FileReader;
import java.io.LineNumberReader;
import java.util.ArrayList;
import java.util.List;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.Scriptable;

/**
 * 类说明: rhino方式运行JS规则，包括js文件装载，js文件执行，方法参数传递，结果输出
 */
public class RhinoRuleHandle implements IRuleHandle {

	@Override
	public Object executeRuleById(String ruleId, Object[] args, String rule) {
		return executeJSFunction(rule, ruleId, args);
	}

	@Override
	public String executeRuleByType(String typeValue, Object[] args, String rule) {
		return null;
	}

	/**
	 * Any failure, including the not-a-function case thrown below, reaches the catch and is
	 * rethrown wrapped in a RuleException, while the finally block keeps Context.exit paired with
	 * Context.enter.
	 */
	public Object executeJSFunction(String jsStr, String jsFunctionName, Object[] args) {
		Context cx = Context.enter();
		try {
			Scriptable scope = cx.initStandardObjects();
			cx.evaluateString(scope, jsStr, null, 1, null);
			Object fObj = scope.get(jsFunctionName, scope);
			if (!(fObj instanceof Function)) {
				throw new RuleException("规则ID不是函数名，非法!");
			} else {
				Function jsFunction = (Function) fObj;
				return jsFunction.call(cx, scope, scope, args);
			}
		} catch (Exception e) {
			throw new RuleException("executeJSFunction Exception:", e);
		} finally {
			Context.exit();
		}
	}

	public List<Object> executeJSFunction(String jsStr, String jsFn, List<Object[]> argList) throws Exception {
		List<Object> returnList = new ArrayList<Object>();
		for (Object[] object : argList) {
			returnList.add(executeJSFunction(jsStr, jsFn, object));
		}
		return returnList;
	}

	public Object executeJSFunction(String[] jsStr, String[] jsFunctionNameArray, Object[] args) throws Exception {
		if (jsStr.length != jsFunctionNameArray.length) {
			throw new RuleException("参数不合法！");
		} else {
			for (int i = 0; i < jsFunctionNameArray.length; i++) {
				Object result = executeJSFunction(jsStr[i], jsFunctionNameArray[i], args);
				// Returns the first result whose Rhino string form is not "undefined", so a
				// function that returns nothing passes control to the next script and name pair;
				// null comes back if every result is undefined or the arrays are empty.
				if (!"undefined".equals(Context.toString(result)))
					return result;
			}
		}
		return null;
	}

	public String executeJSVariable(String jsStr, String callBack, Object[] args) throws Exception {
		Context cx = Context.enter();
		try {
			Scriptable scope = cx.initStandardObjects();
			cx.evaluateString(scope, jsStr, null, 1, null);
			Object fObj = scope.get(callBack, scope);
			// Only a missing name is rejected here; a defined value that is not a function fails
			// at the cast and is wrapped by the catch below.
			if (fObj == Scriptable.NOT_FOUND) {

				throw new RuleException("规则ID不合法！");
			} else {
				Function jsFunction = (Function) fObj;
				Object result = jsFunction.call(cx, scope, scope, args);
				return Context.toString(result);
			}
		} catch (Exception e) {
			throw new RuleException("executeJSVariable Exception:", e);
		} finally {
			Context.exit();
		}
	}

	/**
	 * Reads a script file line by line into one string, adding a newline after each line, and
	 * prints it without running any rule.
	 */
	public static void main(String[] args) throws Exception {

		LineNumberReader in = new LineNumberReader(new FileReader("D:\\log\\test.js"));
		String test2 = null;
		StringBuffer buffer =new StringBuffer();
		while ((test2 = in.readLine()) != null) {
			buffer.append(test2).append("\n");
		}
		in.close();
		System.out.println(buffer.toString());
	}

}
