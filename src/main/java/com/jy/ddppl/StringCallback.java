package com.jy.ddppl;

/**
 * The callback UiHelper.runOnUi takes; nothing calls a member of it yet.
 */
public interface StringCallback {
}
