final public class ToneSetting {
   public static ToneDefinition[] definitions;
   public int rate;
   public ToneDefinition definition;
   public int delaySeconds;
   public short level;

   public ToneSetting(byte definitionIndex, int rate, int delayMillis, short level) {
      // The shared definitions table must be filled before construction; negative or out-of-range
      // indexes throw.
      this.definition = definitions[definitionIndex];
      this.rate = rate;
      // delay is given in milliseconds and stored in whole seconds
      this.delaySeconds = delayMillis / 1000;
      this.level = level;
   }
}
