package com.calmeto.bpu.es.salary.citylist.pinyin;

import net.sourceforge.pinyin4j.format.a_2;
import net.sourceforge.pinyin4j.format.b_2;
import net.sourceforge.pinyin4j.format.c_2;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PinyinUtil {
	/**
	 * 非ASCII字符取其拼音的首字母，其他字符原样保留
	 */
	public static String toPinyin(String chinese) {
		char[] charArray = chinese.toCharArray();
		String pinyin = "";
		b_2 outputFormat = new b_2();
		outputFormat.a(a_2.a);
		outputFormat.a(c_2.b);
		for(int i = 0; i < charArray.length;i++) {
			if(charArray[i] <= 128) {
				pinyin += charArray[i];
			} else {
				try {
					pinyin += net.sourceforge.pinyin4j.c_2.a(charArray[i], outputFormat)[0].charAt(0);
				} catch (BadHanyuPinyinOutputFormatCombination e) {
					e.printStackTrace();
				}
			}
		}
		return pinyin;
	}
}
