// Stand-in: media3's listener type under the made-up name q7.r_2 (SessionHelper kind 13).
package q7

interface r_2
