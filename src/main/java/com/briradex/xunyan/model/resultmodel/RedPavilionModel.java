package com.briradex.xunyan.model.resultmodel;

/**
 *
 * 红亭model
 */
public class RedPavilionModel {

}
