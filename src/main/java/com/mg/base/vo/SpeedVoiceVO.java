package com.mg.base.vo;

/**
 * A voice for read-aloud speed settings; the app provides none yet.
 */
public class SpeedVoiceVO {
}
