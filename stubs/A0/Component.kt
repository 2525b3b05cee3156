// Stand-in for a component an image loader makes lazily.
package A0

class k_2
