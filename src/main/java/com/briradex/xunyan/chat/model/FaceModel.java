/*
 * An empty class with no fields or methods; it only provides the FaceModel type.
 */
package com.briradex.xunyan.chat.model;

public class FaceModel {
}
