/*
 * Holds one entry read from the XML asset: its numeric id and its text.
 */
package com.quasavan.thoughtsapp;

public class Thought {
	int id;
	String text;
}
