/*
 * EventBus message saying whether the privacy policy was accepted.
 */
package com.ixnotix.haiyuansteam.event;

public class RefreshAgreePrivacyEvent {
    public final boolean isAgree;

    public RefreshAgreePrivacyEvent(boolean isAgree) {
        this.isAgree = isAgree;
    }
}
