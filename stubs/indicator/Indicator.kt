// Stand-in: the size and colour of a loading indicator (onboarding2.TaskHolder kind 26), under made-up names.
package indicator

class IndicatorSize
class IndicatorColor
