package app.mlkit.common;

/**
 * Kinds of models known to ML Kit.
 */
public enum ModelType {
  /**
   * The order is fixed, so any added value belongs at the end.
   */
  UNKNOWN, BASE, TRANSLATE, ENTITY_EXTRACTION, CUSTOM, DIGITAL_INK, DIGITAL_INK_SEGMENTATION, TOXICITY_DETECTION, IMAGE_CAPTIONING
}
