package com.meldevex.android.feedback;

import com.google.a.a.n;

/**
 * One yes/no question of a rating form, keyed by its JSON property name; starts with no answer.
 */
public final class RatingItem {

	private String key;
	private String text;
	private n<Answer> answer;

	public RatingItem(final String key, final String text) {
		this.key = key;
		this.text = text;
		
		// Empty optional: the question counts as unanswered until setAnswer is called.
		this.answer = n.c();
	}

	public final String getKey() {
		return this.key;
	}

	public final void setAnswer(final n<Answer> answer) {
		this.answer = answer;
	}

	public final String getText() {
		return this.text;
	}

	public final n<Answer> getAnswer() {
		return this.answer;
	}

}
