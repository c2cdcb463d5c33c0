package com.calmeto.bpu.es.salary.ui;

import android.view.View;

/**
 * Should never be created directly.
 */
final class ChangeBankCardClickListener implements View.OnClickListener {
    private final ChangeBankCard card;

    /**
     * Constructor
     * @param changeBankCard instance of ChangeBankCard
     */
    private ChangeBankCardClickListener(final ChangeBankCard changeBankCard) {
        super();
        this.card = changeBankCard;
    }

    /**
     * create OnClickListener
     * @param changeBankCard instance of ChangeBankCard
     * @return OnClickListener
     */
    public static View.OnClickListener create(final ChangeBankCard changeBankCard) {
        return new ChangeBankCardClickListener(changeBankCard);
    }

    @Override
    public void onClick(final View v) {
        // Every click goes to the card's onLoginClick with the clicked view, so the card must tell
        // apart the views sharing this listener.
        card.onLoginClick(v);
    }
}
