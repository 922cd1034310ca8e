package com.dradatra.hqj.view.acti.aa.bean;

/**
 * Element of AARadarInfo's result list. Nothing reads a field of it.
 */
public class AARadarData {
}
