/*
 * Carries two sets of system requirements, minimum and recommended, each as five free-text strings
 * for operating system, memory, processor, storage and graphics. The two nested classes have
 * identical fields and accessors but are separate types, so one cannot be assigned where the other
 * is expected. No value is parsed or checked.
 */
package com.jalrolia.gamepower.bean;

public class GameConfigBean {

    private MinimumEntity minimum;
    private RecommendedEntity recommended;

    public void setMinimum(MinimumEntity minimum) {
        this.minimum = minimum;
    }

    public void setRecommended(RecommendedEntity recommended) {
        this.recommended = recommended;
    }

    public MinimumEntity getMinimum() {
        return minimum;
    }

    public RecommendedEntity getRecommended() {
        return recommended;
    }

    /**
     * This is a non-static inner class, so creating one outside GameConfigBean needs an enclosing
     * instance, as in config.new MinimumEntity(). Its setters store strings exactly as given.
     */
    public class MinimumEntity {
        private String OS;
        private String Memory;
        private String Processor;
        private String Storage;
        private String Graphics;

        public void setOS(String OS) {
            this.OS = OS;
        }

        public void setMemory(String Memory) {
            this.Memory = Memory;
        }

        public void setProcessor(String Processor) {
            this.Processor = Processor;
        }

        public void setStorage(String Storage) {
            this.Storage = Storage;
        }

        public void setGraphics(String Graphics) {
            this.Graphics = Graphics;
        }

        public String getOS() {
            return OS;
        }

        public String getMemory() {
            return Memory;
        }

        public String getProcessor() {
            return Processor;
        }

        public String getStorage() {
            return Storage;
        }

        public String getGraphics() {
            return Graphics;
        }
    }

    /**
     * Same shape as MinimumEntity, and also an inner class that needs an enclosing GameConfigBean.
     * If a field is added here, add it to MinimumEntity too, so the two requirement sets stay
     * parallel.
     */
    public class RecommendedEntity {
        private String OS;
        private String Memory;
        private String Processor;
        private String Storage;
        private String Graphics;

        public void setOS(String OS) {
            this.OS = OS;
        }

        public void setMemory(String Memory) {
            this.Memory = Memory;
        }

        public void setProcessor(String Processor) {
            this.Processor = Processor;
        }

        public void setStorage(String Storage) {
            this.Storage = Storage;
        }

        public void setGraphics(String Graphics) {
            this.Graphics = Graphics;
        }

        public String getOS() {
            return OS;
        }

        public String getMemory() {
            return Memory;
        }

        public String getProcessor() {
            return Processor;
        }

        public String getStorage() {
            return Storage;
        }

        public String getGraphics() {
            return Graphics;
        }
    }
}
