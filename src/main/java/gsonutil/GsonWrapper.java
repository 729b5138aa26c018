package gsonutil;

/** See json.GsonWrapper. */
public class GsonWrapper extends json.GsonWrapper {
}
