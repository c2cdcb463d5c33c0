/*
 * Reduces a string to a key of initials: each character above code 128 becomes the uppercase first
 * letter of its first pinyin reading, and the rest are kept, so "北京A" gives "BJA".
 */
package com.calmeto.bpu.es.salary.citylist.pinyin;

import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PinyinUtil {
	/**
	 * 非ASCII字符取其拼音的首字母，其他字符原样保留
	 */
	public static String toPinyin(String chinese) {
		char[] charArray = chinese.toCharArray();
		String pinyin = "";
		// Uppercase with no tone marks makes the first character of each reading a plain capital
		// letter.
		HanyuPinyinOutputFormat outputFormat = new HanyuPinyinOutputFormat();
		outputFormat.setCaseType(HanyuPinyinCaseType.UPPERCASE);
		outputFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		for(int i = 0; i < charArray.length;i++) {
			if(charArray[i] <= 128) {
				pinyin += charArray[i];
			} else {
				try {
					// If the format is rejected, the stack trace is printed, the character is
					// dropped and the loop goes on.
					pinyin += net.sourceforge.pinyin4j.PinyinHelper.toHanyuPinyinStringArray(charArray[i], outputFormat)[0].charAt(0);
				} catch (BadHanyuPinyinOutputFormatCombination e) {
					e.printStackTrace();
				}
			}
		}
		return pinyin;
	}
}
