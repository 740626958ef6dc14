package com.ixtevo.android.apps.antitheftlite.framework;

import android.icu.text.ArabicShaping;
import android.icu.text.ArabicShapingException;

/**
 * Reshapes Arabic text into its joined presentation forms.
 */
public class ArabicUtilities {

	private static final ArabicShaping SHAPER = new ArabicShaping(
			ArabicShaping.LETTERS_SHAPE | ArabicShaping.LENGTH_GROW_SHRINK);

	/**
	 * Reshapes the Arabic letters of a text; other text comes back unchanged.
	 * @param text the text, may be null
	 * @return the reshaped text
	 */
	public static String reshape(String text) {
		if (text == null) {
			return null;
		}
		try {
			return SHAPER.shape(text);
		} catch (ArabicShapingException e) {
			return text;
		}
	}
}
