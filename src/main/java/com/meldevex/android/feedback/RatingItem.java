/*
 * Pairs a question key and its display text with the user's answer, which starts absent and is
 * replaced through setAnswer.
 */
package com.meldevex.android.feedback;

import com.google.common.base.Optional;

public final class RatingItem {

	private String key;
	private String text;
	private Optional<Answer> answer;

	public RatingItem(final String key, final String text) {
		this.key = key;
		this.text = text;
		
		this.answer = Optional.absent();
	}

	public final String getKey() {
		return this.key;
	}

	/**
	 * Passing Optional.absent() marks the question as unanswered again.
	 */
	public final void setAnswer(final Optional<Answer> answer) {
		this.answer = answer;
	}

	public final String getText() {
		return this.text;
	}

	public final Optional<Answer> getAnswer() {
		return this.answer;
	}

}
