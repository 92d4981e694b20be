package com.Nornevia.STT.Ceviri;

/**
 * Type of Cevir's jParser field, which nothing assigns or reads; Cevir parses the service's
 * answer with org.json itself.
 */
public class JSONParser {
}
